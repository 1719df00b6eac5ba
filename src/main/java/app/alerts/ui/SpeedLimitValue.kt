package app.alerts.ui

import alerts.model.ActivityStreamSettings
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import kotlin.math.roundToInt

/**
 * The speed alert threshold as whole-number text in the user's speed unit, with that unit; the
 * text is empty when no threshold is set.
 */
fun ActivityStreamSettings.speedLimitValue(userMeasurementUnit: UserMeasurementUnit): Pair<String, SpeedUnit> {
    val unit = userMeasurementUnit.getMeasuringSystemType().speedUnit
    val text = speedThreshold?.value?.let { userMeasurementUnit.convertSpeed(it, speedThreshold.speedUnit).roundToInt().toString() } ?: ""
    return text to unit
}
