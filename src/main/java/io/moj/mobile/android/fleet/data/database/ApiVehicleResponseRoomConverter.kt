package io.moj.mobile.android.fleet.data.database

import api.ApiVehicleResponse
import json.JsonMapper
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Room type converter that turns stored JSON back into an ApiVehicleResponse.
 */
object ApiVehicleResponseRoomConverter {

    @JvmStatic
    fun toApiVehicleResponse(serializedApiVehicleResponse: String): ApiVehicleResponse? =
        try {
            // The mapper is pulled from Koin on each call, because a Room converter object cannot
            // take constructor injection.
            serializedApiVehicleResponse.run {
                object : KoinComponent {
                    val jsonMapper: JsonMapper by inject()
                }.jsonMapper.fromJson(ApiVehicleResponse::class.java, this)
            }
        } catch (ignored: JsonSyntaxException) {
            // Malformed JSON yields null rather than failing the database read.
            null
        }
}
