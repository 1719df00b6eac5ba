/*
 * Formats each received LocalDate with the pattern "MMM dd, yyyy" and forwards the text
 * downstream, one string per date; the formatter is rebuilt on every emit and takes the month
 * abbreviation from the default locale.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class FormattedDateFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<LocalDate> {
    override suspend fun emit(value: LocalDate) {
        collector.emit(DateTimeFormatter.ofPattern("MMM dd, yyyy").format(value))
    }
}
