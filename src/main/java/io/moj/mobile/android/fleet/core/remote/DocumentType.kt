/*
 * Lists document kinds, each using one string both as its Gson wire name and as its serverKey.
 */
package io.moj.mobile.android.fleet.core.remote

import com.google.gson.annotations.SerializedName

enum class DocumentType(val serverKey: String) {
    @SerializedName("CalraVio") TIRE_SCAN("CalraVio"),
    @SerializedName("Unknown") UNKNOWN("Unknown"),
    @SerializedName("None") NONE("None");

    companion object {}
}
