/*
 * Reloads the TimelineVM around its selected day, or today, when the emitted measuring unit
 * differs from the one of the last load.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.view

import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

class MeasuringTypeCollector(private val vm: TimelineVM<*>) : FlowCollector<MeasuringSystemType> {
    override suspend fun emit(value: MeasuringSystemType) {
        // The value is null during an initLoad fetch, so unit changes that arrive then are
        // skipped; !== compares identity.
        if (vm.measuringSystem != null && vm.measuringSystem !== value) {
            vm.initLoad(vm.selectedDate ?: LocalDate.now(), true)
        }
    }
}
