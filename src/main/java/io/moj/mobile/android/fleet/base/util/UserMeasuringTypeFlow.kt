/*
 * Adapts a flow of preference strings into a flow of measuring system types.
 */
package io.moj.mobile.android.fleet.base.util

import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserMeasuringTypeFlow(
    val upstream: Flow<String>,
    val measurementUnit: UserMeasurementUnit
) : Flow<MeasuringSystemType> {

    /**
     * Each collect subscribes to upstream afresh and converts every item through
     * UserMeasuringTypeCollector.
     */
    override suspend fun collect(collector: FlowCollector<MeasuringSystemType>) {
        upstream.collect(
            UserMeasuringTypeCollector(collector, measurementUnit)
        )
    }
}
