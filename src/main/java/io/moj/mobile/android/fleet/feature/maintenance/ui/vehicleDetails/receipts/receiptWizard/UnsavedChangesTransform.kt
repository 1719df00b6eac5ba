/*
 * Uses the wizard mode to pick the flow that reports whether the form has unsaved changes, and
 * passes its Boolean values to the caller's collector. Both branches watch the same seven
 * view-model fields in the same order, from service types to attachment URI.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.FlowCollector

internal class UnsavedChangesTransform(private val vm: MaintenanceReceiptWizardVM) {
    /**
     * Collection runs inside this call, so it returns only after the selected flow completes.
     */
    suspend fun invoke(collector: FlowCollector<Boolean>, params: MaintenanceReceiptWizardParams) {
        when (params) {
            is MaintenanceReceiptWizardParams.AddReceipt -> UnsavedChangesCreateModeFlow(arrayOf(
                vm.serviceTypes,
                vm.description,
                vm.distance,
                vm.cost,
                vm.date,
                vm.notes,
                vm.attachmentUri),
                vm
            ).collect(collector)

            is MaintenanceReceiptWizardParams.EditReceipt -> UnsavedChangesEditModeCombine(
                vm,
                vm.serviceTypes,
                vm.description,
                vm.distance,
                vm.cost,
                vm.date,
                vm.notes,
                vm.attachmentUri
            ).collect(collector)
        }
    }
}
