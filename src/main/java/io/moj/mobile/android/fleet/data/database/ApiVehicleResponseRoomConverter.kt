/*
 * Converts ApiVehicleResponse values to and from JSON strings for Room. Each call gets Gson from
 * Koin through a new, short-lived KoinComponent object.
 */
package io.moj.mobile.android.fleet.data.database

import fleet.model2.ApiVehicleResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ApiVehicleResponseRoomConverter {

    @JvmStatic
    fun fromApiVehicleResponse(apiVehicleResponse: ApiVehicleResponse?): String =
        object : KoinComponent {
            val jsonMapper: Gson by inject()
        }.jsonMapper.toJson(apiVehicleResponse)

    @JvmStatic
    fun toApiVehicleResponse(serializedApiVehicleResponse: String?): ApiVehicleResponse? =
        try {
            serializedApiVehicleResponse.run {
                object : KoinComponent {
                    val jsonMapper: Gson by inject()
                }.jsonMapper.fromJson(this, ApiVehicleResponse::class.java)
            }
        } catch (ignored: JsonSyntaxException) {
            // Malformed JSON returns null rather than throwing. Exceptions of other types still
            // pass up to the caller.
            null
        }
}
