/*
 * Lists the outcomes a delete request can report, matched by Gson from exact JSON strings. An
 * unknown string parses to null.
 */
package io.moj.mobile.android.fleet.core.model.remote.document

import com.google.gson.annotations.SerializedName

enum class DeleteStatus {
    @SerializedName("None")
    None,

    @SerializedName("Success")
    Success,

    @SerializedName("Failed")
    Failed,

    @SerializedName("NoChange")
    NoChange,

    @SerializedName("PartialUpdate")
    PartialUpdate,

    @SerializedName("Unauthorized")
    Unauthorized,

    @SerializedName("NotFound")
    NotFound
}
