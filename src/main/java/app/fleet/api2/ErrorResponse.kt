/*
 * Gson model of an error body: "Code", "Message" and an optional "ModelState" that maps each key
 * to an array of message strings.
 */
package app.fleet.api2

import com.google.gson.annotations.SerializedName

data class ErrorResponse internal constructor(
        @SerializedName("Code") val code: String?,
        @SerializedName("Message") val message: String?,
        @SerializedName("ModelState") val modelState: Map<String, @JvmSuppressWildcards Array<String>>? = null
)
