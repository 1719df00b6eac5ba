/*
 * Deletes the attachment whose id was given at construction, through the view model's maintenance
 * interactor.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.CoroutineScope

internal class RemoveCurrentAttachmentFirst(private val vm: MaintenanceReceiptWizardVM, private val attachmentId: String) {
    suspend fun CoroutineScope.invoke() { vm.maintenanceInteractor.deleteAttachment(attachmentId) }
}
