/*
 * Flow collector that writes each emitted schedule filter into state.e's value.
 */
package app.pagingstate

import androidx.paging.compose.a_2
import flow.FlowCollector
import schedule.ScheduleFilter

class StateCollector(val state: a_2<Any>) : FlowCollector<ScheduleFilter> {
    override suspend fun emit(value: ScheduleFilter) {
        state.e.value = value
    }
}
