/*
 * Mutable Gson model of vehicle color fields, all nullable and defaulting to null.
 */
package apimodel

import com.google.gson.annotations.SerializedName

data class ApiVehicleColor(
    @SerializedName("oemColor")
    var oemColor: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("rgb")
    var rgb: String? = null,
    @SerializedName("url")
    var url: String? = null
)
