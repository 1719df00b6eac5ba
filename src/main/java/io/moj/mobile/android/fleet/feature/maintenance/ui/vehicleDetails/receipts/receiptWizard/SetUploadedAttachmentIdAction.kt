/*
 * Makes a newly uploaded attachment id the current attachment, after the view model has dropped
 * any earlier one if needed.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.CoroutineScope

internal class SetUploadedAttachmentIdAction(private val vm: MaintenanceReceiptWizardVM, private val attachmentId: String) {
    suspend fun CoroutineScope.invoke() {
        vm.silentRemoveCurrentAttachmentIfNeeded()
        vm.attachmentUri.value = attachmentId
    }
}
