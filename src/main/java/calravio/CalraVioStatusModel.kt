package calravio

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.model.remote.tire.ScanSeverityModel
import io.moj.mobile.android.fleet.feature.elmetra.data.model.ScanStatusModel
import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireLocationModel

/**
 * The calraVio object of a scan. All fields are nullable; location defaults to null when built in
 * code.
 */
data class CalraVioStatusModel(
    @SerializedName("labelledResult")
    val labelledResult: String?,
    @SerializedName("status")
    val status: ScanStatusModel?,
    @SerializedName("issues")
    val issues: List<TireIssueModel>?,
    @SerializedName("location")
    val location: TireLocationModel? = null,
    @SerializedName("severity")
    val severity: ScanSeverityModel?
)
