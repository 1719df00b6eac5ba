/*
 * Gson model of one scan document: every field except the required calraVio status has a default,
 * with type set to TIRE_SCAN and the rest null.
 */
package calravio

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.remote.DocumentType

data class ScanHistoryModel(
    @SerializedName("type")
    var type: DocumentType = DocumentType.TIRE_SCAN,
    @SerializedName("imageUri")
    var imageUri: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("ownerId")
    var ownerId: String? = null,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("calraVio")
    var calraVioStatus: CalraVioStatusModel
)
