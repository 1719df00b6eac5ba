/*
 * Gson model of one tire issue found in a scan: a box given by x, y, width and height, plus its
 * issue type, name, description and severity.
 */
package calravio

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.model.remote.tire.ScanSeverityModel
import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireIssueTypeModel

/**
 * Every field has a default: a zero-sized box at 0,0, LOW_THREAD type, blank text and NONE
 * severity.
 */
data class TireIssueModel(
    @SerializedName("x")
    val x: Float = 0f,
    @SerializedName("y")
    val y: Float = 0f,
    @SerializedName("width")
    val width: Float = 0f,
    @SerializedName("height")
    val height: Float = 0f,
    @SerializedName("issueType")
    val issueType: TireIssueTypeModel = TireIssueTypeModel.LOW_THREAD,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("severity")
    val severity: ScanSeverityModel = ScanSeverityModel.NONE
)
