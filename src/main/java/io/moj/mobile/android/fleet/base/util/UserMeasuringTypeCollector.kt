/*
 * Maps each upstream emission to a MeasuringSystemType by reading the stored preference again, not
 * the emitted string.
 */
package io.moj.mobile.android.fleet.base.util

import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import kotlinx.coroutines.flow.FlowCollector

class UserMeasuringTypeCollector(
    private val collector: FlowCollector<MeasuringSystemType>,
    private val measurementUnit: UserMeasurementUnit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A null stored value becomes "imperial", and a key fromKey can't resolve yields IMPERIAL,
        // so each emission produces exactly one type.
        val targetMeasurementKey: String =
            measurementUnit.appPreferences.getValue(measurementUnit.context) ?: "imperial"

        val type = MeasuringSystemType.fromKey(targetMeasurementKey) ?: MeasuringSystemType.IMPERIAL
        collector.emit(type)
    }
}
