/*
 * Saves the wizard's receipt through the maintenance interactor, then reports the outcome. The
 * params type picks the call: EditReceipt edits against its original raw receipt, and AddReceipt
 * creates a receipt under the given fleet and vehicle. On success, the saved value is sent as a
 * fragment result under the request key, or the screen navigates back when no key is set. On
 * failure, the error is logged and handed to the VM. isBusy is raised while this runs.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import androidx.core.os.bundleOf
import app.state.Resource2
import app.util3.simpleClassName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Shared save logic for processing a receipt (used by both create and edit modes).
 */
internal suspend fun CoroutineScope.save(vm: MaintenanceReceiptWizardVM) {
    vm.isBusy.value = true
    // buildReceipt is called on the VM's main context, inside the same branch as the interactor
    // call.
    val result = withContext(vm.mainContext) {
        when (val params = vm.params) {
            is MaintenanceReceiptWizardParams.EditReceipt -> vm.maintenanceInteractor.editReceipt(
                fleetId = params.receiptRaw.fleetId,
                fleetedVehicleId = params.receiptRaw.fleetedVehicleId,
                receiptEntity = vm.buildReceipt(),
                oldReceipt = params.receiptRaw
            )

            is MaintenanceReceiptWizardParams.AddReceipt -> vm.maintenanceInteractor.createReceipt(
                fleetId = params.fleetId,
                fleetedVehicleId = params.fleetedVehicleId,
                data = vm.buildReceipt()
            )
        }
    }
    when (result) {
        is Resource2.Success -> {
            when (val params = vm.params) {
                is MaintenanceReceiptWizardParams.EditReceipt -> {
                    params.requestKey?.let { key ->
                        vm.sendFragmentResult(
                            key,
                            bundleOf(key to MaintenanceReceiptWizardResult.Edited(result.value))
                        )
                    } ?: vm.navigateBack()
                }

                is MaintenanceReceiptWizardParams.AddReceipt -> {
                    params.requestKey?.let { key ->
                        vm.sendFragmentResult(
                            key,
                            bundleOf(key to MaintenanceReceiptWizardResult.Created(result.value))
                        )
                    } ?: vm.navigateBack()
                }
            }
        }

        is Resource2.Failure -> {
            AppLogger.logSevere(simpleClassName, "Error on saving user receipt", result.cause)
            vm.handleThrowable(result.cause)
        }
    }
    // Cleared after either branch, so the busy state ends once the outcome is handled.
    vm.isBusy.value = false
}
