/*
 * Turns a flow of dates into display strings by wrapping each downstream collector in a
 * FormattedDateFlowCollector; the source is collected anew for every collector.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

class FormattedDateFlow(
    private val source: Flow<LocalDate>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FormattedDateFlowCollector(collector))
    }
}
