/*
 * Gson model holding an encoded polyline string with an optional id and heading.
 */
package apimodel

import com.google.gson.annotations.SerializedName

import io.moj.java.sdk.model.values.Heading

/**
 * Each field reads either its lowercase JSON key or the capitalized alternate.
 */
data class ApiPolylineResponse(
    @SerializedName(value = "id", alternate = ["Id"])
    val id: String?,
    @SerializedName(value = "polyline", alternate = ["Polyline"])
    val polyline: String,
    @SerializedName(
        value = "heading", alternate = ["Heading"]
    ) val heading: Heading?
)
