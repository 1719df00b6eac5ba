package app.units

import app.resources.ResourceTextSource
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType

/**
 * Unit labels for speeds.
 */
object SpeedUnitFormatter {
    /** Short label of [unit] ("km/h", "mph"), from the measuring system that uses it. */
    fun format(unit: SpeedUnit, resources: ResourceTextSource): String =
        resources.getString(MeasuringSystemType.values().first { it.speedUnit == unit }.speedStringRes)

    /** Colour resource of a risk severity: red for high and critical, yellow for medium, grey otherwise. */
    fun colorRes(severity: RiskSeverity): Int = when (severity) {
        RiskSeverity.CRITICAL, RiskSeverity.HIGH -> R.color.red_e2512e
        RiskSeverity.MEDIUM -> R.color.yellow_ffc448
        else -> R.color.grey_8e8e93
    }
}
