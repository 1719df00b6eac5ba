package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

/**
 * Removes the current uploaded attachment if needed and clears [attachmentUri] for UI.
 */
internal suspend fun removeUploadedAttachmentId(vm: MaintenanceReceiptWizardVM) {
    with(vm) {
        silentRemoveCurrentAttachmentIfNeeded()

        // The URI is cleared only after the remove call returns, so a thrown failure leaves it in
        // place.
        attachmentUri.value = null
    }
}
