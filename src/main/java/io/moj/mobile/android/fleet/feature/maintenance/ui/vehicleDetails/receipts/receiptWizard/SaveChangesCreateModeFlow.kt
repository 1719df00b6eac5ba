package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import app.util3.stripNonDigits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * State-observing flow for CREATE mode save-changes logic.
 * Emits whether the odometer value is greater than zero, which allows saving.
 */
internal class SaveChangesCreateModeFlow(
    private val source: Flow<String>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { odometer ->
            val odometerValue = odometer.stripNonDigits().toLongOrNull() ?: 0L
            // Save is allowed only for a positive odometer; zero or empty disables it.
            collector.emit(odometerValue > 0)
        }
    }
}
