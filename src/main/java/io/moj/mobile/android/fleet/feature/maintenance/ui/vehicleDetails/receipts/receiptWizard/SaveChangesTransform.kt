/*
 * Uses the wizard params to pick the flow that reports whether changes can be saved, and sends its
 * Boolean values to the given collector. Edit mode watches all seven form fields of the view
 * model, while add mode watches only distance.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.FlowCollector

internal class SaveChangesTransform(private val vm: MaintenanceReceiptWizardVM) {
    /**
     * Collection runs inside this call, so it returns only when the chosen flow completes.
     */
    suspend fun invoke(collector: FlowCollector<Boolean>, params: MaintenanceReceiptWizardParams) {
        when (params) {
            is MaintenanceReceiptWizardParams.EditReceipt -> SaveChangesEditModeFlow(arrayOf(
                vm.serviceTypes,
                vm.description,
                vm.distance,
                vm.cost,
                vm.date,
                vm.notes,
                vm.attachmentUri),
                vm
            ).collect(collector)

            is MaintenanceReceiptWizardParams.AddReceipt -> SaveChangesCreateModeFlow(vm.distance).collect(collector)
        }
    }
}
