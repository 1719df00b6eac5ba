/*
 * Gson model pairing an optional first and last name with the scan document read from
 * assetDocument.
 */
package calravio

import com.google.gson.annotations.SerializedName

data class CalraVioHistoryModel(
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("assetDocument")
    val scanModel: ScanHistoryModel
)
