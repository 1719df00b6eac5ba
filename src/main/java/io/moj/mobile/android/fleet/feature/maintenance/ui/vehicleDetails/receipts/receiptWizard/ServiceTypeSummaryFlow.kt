/*
 * Maps each service-type list from the source to a summary string. Every collect call starts a new
 * collection of the source and wraps the downstream collector in ServiceTypeSummaryCollector.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceTypeSummaryFlow(
    private val source: Flow<List<MaintenanceServiceType>>,
    private val vm: MaintenanceReceiptWizardVM
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ServiceTypeSummaryCollector(collector, vm))
    }
}
