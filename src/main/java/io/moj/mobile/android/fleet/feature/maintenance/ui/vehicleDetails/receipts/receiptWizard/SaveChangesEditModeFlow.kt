package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import app.util3.stripNonDigits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Emits whether the odometer is valid and the currently built receipt, with rounded odometer,
 * differs from the original value of the receipt. Only used for editing receipts.
 */
internal class SaveChangesEditModeFlow(
    private val sources: Array<Flow<*>>,
    private val vm: MaintenanceReceiptWizardVM,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*sources) { values ->
            val odometer = values[2] as String

            val odometerValue = odometer.stripNonDigits().toLongOrNull() ?: 0L
            val hasValidOdometer = odometerValue > 0

            // An invalid odometer disables save even if other fields changed.
            if(!hasValidOdometer) {
                return@combine false
            }

            val current = with(vm) {
                // The odometer is rounded before comparing, so edits that round back to the
                // original value do not count as a change.
                buildReceipt().withRoundedOdometer()
            }
            val original = vm.originalReceipt.value
            // Uses equals, so the receipt type must compare by value.
            return@combine current != original
        }.collect {
            collector.emit(it)
        }
    }
}
