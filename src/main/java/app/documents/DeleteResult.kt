/*
 * Gson-mapped result of deleting one document: its id, a status, and an optional error message
 * defaulting to null.
 */
package app.documents

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.model.remote.document.DeleteStatus

class DeleteResult(
    @SerializedName("documentId")
    val documentId: String,
    @SerializedName("status")
    val status: DeleteStatus,
    @SerializedName("errorMessage")
    val errorMessage: String? = null
)
