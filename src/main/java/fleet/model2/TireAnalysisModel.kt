/*
 * Gson model holding the severity of a vehicle's tire analysis.
 */
package fleet.model2

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.model.remote.tire.ScanSeverityModel

data class TireAnalysisModel(
    @SerializedName("severity") val severity: ScanSeverityModel
)
