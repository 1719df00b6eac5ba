package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

/**
 * Removes the current uploaded attachment if needed and clears [attachmentUri] for UI.
 */
context(vm: MaintenanceReceiptWizardVM)
internal suspend fun removeUploadedAttachmentId() {
    with(vm) {
        descriptionFeature.silentRemoveCurrentAttachmentIfNeeded()

        // The URI is cleared only after the remove call returns, so a thrown failure leaves it in
        // place.
        attachmentUri.value = null
    }
}
