package io.moj.mobile.android.fleet.base.util

import android.content.Context
import android.content.SharedPreferences
import app.resources.ResourceTextSource
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.java.sdk.model.enums.FuelEfficiencyUnit
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The measuring system the user picked (metric or imperial, stored in [appPreferences]) and the
 * formatting of speeds, distances and fuel efficiency in it. Each call reads the stored choice, so
 * a change of the setting applies at once.
 */
class UserMeasurementUnit(
    val context: Context,
    val resourceManager: ResourceTextSource,
    val appPreferences: AppPreferences,
) {
    fun getMeasuringSystemType(): MeasuringSystemType = appPreferences.getMeasuringSystemType(context)

    fun currentMeasuringType(): MeasuringSystemType = getMeasuringSystemType()

    /** The unit long distances (odometer, trip length) are shown in. */
    val distanceUnit: DistanceUnit get() = getMeasuringSystemType().longDistanceUnit

    /** The measuring system now, then again each time the user changes it. */
    fun getUserMeasuringTypeFlow(): Flow<MeasuringSystemType> =
        UserMeasuringTypeFlow(settingChanges(), this).distinctUntilChanged()

    /** [speed] given in [unit], in the speed unit of the user's measuring system. */
    fun convertSpeed(speed: Float, unit: SpeedUnit?): Float {
        val target = getMeasuringSystemType().speedUnit
        return if (unit == null || unit == target) speed else unit.convertTo(target).a(speed)
    }

    /** e.g. "88 km/h": [value] given in [unit], rounded, in the user's speed unit. */
    fun formatSpeed(value: Float, unit: SpeedUnit?): String {
        val type = getMeasuringSystemType()
        return "${convertSpeed(value, unit).roundToInt()} ${resourceManager.getString(type.speedStringRes)}"
    }

    fun getSpeedString(value: Float, unit: SpeedUnit?): String = formatSpeed(value, unit)

    /** e.g. "8.5 km/L": [value] given in [unit], to one decimal, in the user's fuel-efficiency unit. */
    fun formatFuelEfficiency(value: Number, unit: FuelEfficiencyUnit?): String {
        val type = getMeasuringSystemType()
        val target = type.fuelEfficiencyUnit
        val converted = when {
            unit == null || unit == target -> value.toDouble()
            target == FuelEfficiencyUnit.MPG -> value.toDouble() / KM_PER_L_IN_ONE_MPG
            else -> value.toDouble() * KM_PER_L_IN_ONE_MPG
        }
        return String.format(Locale.getDefault(), "%.1f %s", converted, resourceManager.getString(type.fuelEfficiencyStringRes))
    }

    /** Emits the setting's key now and whenever the stored measuring system changes. */
    private fun settingChanges(): Flow<String> = callbackFlow {
        val preferences = AppPreferences.getPreferences(context)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == appPreferences.key) trySend(key)
        }
        send(appPreferences.key)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private companion object {
        /** Kilometres per litre in one (US) mile per gallon. */
        const val KM_PER_L_IN_ONE_MPG = 0.425144
    }
}
