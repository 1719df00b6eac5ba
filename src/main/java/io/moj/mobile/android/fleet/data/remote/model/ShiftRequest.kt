/*
 * Request body carrying only a driver id, serialized by Gson.
 */
package io.moj.mobile.android.fleet.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ShiftRequest(
    @SerializedName("driverId")
    val driverId: String
)
