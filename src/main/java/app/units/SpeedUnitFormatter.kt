package app.units

import app.resources.ResourceTextSource
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType

/**
 * Unit labels for speeds.
 */
object SpeedUnitFormatter {
    /** Short label of [unit] ("km/h", "mph"), from the measuring system that uses it. */
    fun format(unit: SpeedUnit, resources: ResourceTextSource): String =
        resources.getString(MeasuringSystemType.values().first { it.speedUnit == unit }.speedStringRes)
}
