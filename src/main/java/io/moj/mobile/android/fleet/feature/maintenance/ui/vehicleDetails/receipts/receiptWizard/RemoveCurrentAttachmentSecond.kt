/*
 * Deletes the attachment whose id was given at construction; invoke is a CoroutineScope extension,
 * so callers need a scope receiver.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.CoroutineScope

internal class RemoveCurrentAttachmentSecond(private val vm: MaintenanceReceiptWizardVM, private val attachmentId: String) {
    suspend fun CoroutineScope.invoke() {
        vm.maintenanceInteractor.deleteAttachment(attachmentId)
    }
}
