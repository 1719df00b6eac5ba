/*
 * Turns each list of selected service types into one summary string and emits it downstream,
 * reading resources through the view model's context.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceTypeSummaryCollector(
    private val collector: FlowCollector<String>,
    private val vm: MaintenanceReceiptWizardVM
) : FlowCollector<List<MaintenanceServiceType>> {
    override suspend fun emit(types: List<MaintenanceServiceType>) {
        // An empty list uses one fixed resource; one type gives its uppercased display name; a
        // list of three types gives getString(id, 3).
        val summary = when {
            types.isEmpty() -> vm.context.getString(2132018375)
            types.size == 1 -> vm.context.getString(types.first().nameDisplayRes)
                .uppercase()
            else -> vm.context.getString(2132018374, types.size)
        }
        collector.emit(summary)
    }
}
