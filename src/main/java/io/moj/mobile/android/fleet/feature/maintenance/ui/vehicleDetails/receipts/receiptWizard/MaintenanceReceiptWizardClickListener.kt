/*
 * Routes every click on the receipt wizard screen to one action, picked by the integer given at
 * construction: opening the service-type or date picker with the current value, adding or viewing
 * a receipt image, saving, or asking for confirmation before removing the photo or deleting the
 * receipt. Each instance holds one fragment and reaches its view model and binding only when a
 * click arrives, not when the listener is built.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import android.view.View

import io.moj.mobile.android.fleet.base.util.extension.DialogAction
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType.MaintenanceReceiptSelectServiceTypeParams
import io.moj.mobile.android.fleet.library.navigation.params.commonUi.DatePickerDialogParams

import navigation.receiptwizard.ReceiptWizardToDatePickerArgs
import navigation.receiptwizard.ReceiptWizardToSelectServiceTypeArgs

// Shared click handler of the wizard screen; [id] selects which action runs.
class MaintenanceReceiptWizardClickListener(
    private val fragment: MaintenanceReceiptWizardFragment,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any id outside 0 to 7 acts as a back press.
        when (id) {
            // Passes the currently selected services so the picker opens with them ticked; the
            // dialog sends its result back under this same key, used both as request key and as
            // bundle key.
            0 -> fragment.viewModel.navigate(
                ReceiptWizardToSelectServiceTypeArgs(
                    MaintenanceReceiptSelectServiceTypeParams(
                        requestKey = "request_key_service_types",
                        selectedServices = fragment.viewModel.serviceTypes.value
                    ),
                    0
                )
            )
            // Opens the date picker prefilled with the current date value; its answer comes back
            // under the "request_key_date" key.
            1 -> fragment.viewModel.navigate(
                ReceiptWizardToDatePickerArgs(
                    DatePickerDialogParams(
                        "request_key_date",
                        fragment.viewModel.date.value
                    ),
                    0
                )
            )
            // Ids 2 and 3 both start adding a receipt image.
            2 -> fragment.addReceiptImage()
            3 -> fragment.addReceiptImage()
            // Opens the image in the third image view of the binding at full size, through the
            // view model.
            4 -> openFullPhoto(fragment.viewModel, fragment.binding.thirdImage)
            // Removing the uploaded photo happens only from the dialog's confirm button; the click
            // itself changes nothing.
            5 -> fragment.showConfirmDialog(
                false,
                fragment.getString(R.string.maintenance_receipt_delete_photo_dialog_title),
                fragment.getString(R.string.maintenance_receipt_delete_photo_dialog_message),
                fragment.getString(R.string.delete),
                onPhotoDialogConfirm(fragment),
                fragment.getString(R.string.cancel),
                onPhotoDialogCancel,
                null
            )
            // Saving runs straight away, unlike the two delete actions, which both ask first.
            6 -> fragment.viewModel.save()
            // Deleting the whole receipt is guarded the same way as removing the photo, with its
            // own title and message.
            7 -> fragment.showConfirmDialog(
                false,
                fragment.getString(R.string.maintenance_receipt_confirm_delete_dialog_title),
                fragment.getString(R.string.maintenance_receipt_confirm_delete_dialog_message),
                fragment.getString(R.string.delete),
                onDeleteDialogConfirm(fragment),
                fragment.getString(R.string.cancel),
                onDeleteDialogCancel,
                null
            )
            else -> fragment.onBackPressed()
        }
    }
}

// Dialog buttons of the confirm dialogs above: confirming removes the photo or deletes the
// receipt; cancelling leaves both as they are.
private fun onPhotoDialogConfirm(fragment: MaintenanceReceiptWizardFragment): DialogAction =
    { _, _ -> fragment.viewModel.removeUploadedAttachmentId() }

/**
 * These cancel actions capture nothing, so one top-level instance serves every dialog, while the
 * confirm builders take the fragment so they can reach its view model.
 */
private val onPhotoDialogCancel: DialogAction = { _, _ -> }

private fun onDeleteDialogConfirm(fragment: MaintenanceReceiptWizardFragment): DialogAction =
    { _, _ -> fragment.viewModel.delete() }

private val onDeleteDialogCancel: DialogAction = { _, _ -> }
