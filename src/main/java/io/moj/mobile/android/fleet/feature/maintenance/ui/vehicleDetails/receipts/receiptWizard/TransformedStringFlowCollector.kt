/*
 * Emits the result of archivesApiUtils.getUrlForAttachmentId for each non-null value; a null value
 * skips the lookup and emits null.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.FlowCollector

class TransformedStringFlowCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: MaintenanceReceiptWizardVM,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value?.let(viewModel.archivesApiUtils::getUrlForAttachmentId))
    }
}
