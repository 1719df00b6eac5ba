/*
 * Opens the receipt wizard's current attachment in a full-screen photo viewer. It builds a URL
 * from the attachment id and a localized title, and sets up a shared-element transition from the
 * tapped ImageView.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import android.widget.ImageView
import androidx.navigation.fragment.FragmentNavigatorExtras
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.library.navigation.params.commonUi.PhotoFullParams
import io.moj.mobile.android.fleet.feature.maintenance.R
import navigation.receiptwizard.ReceiptWizardToPhotoFullArgs

// ======================== actions ========================

/** Opens full-screen photo viewer for the currently attached receipt photo. */
internal fun openFullPhoto(vm: MaintenanceReceiptWizardVM, view: ImageView) {
    // Does nothing when no attachment is set.
    val uuid = vm.attachmentUri.value ?: return
    with(vm) {
        val image = ImageVO.Url(archivesApiUtils.getUrlForAttachmentId(uuid))
        val title = context.getString(R.string.attachments_title)
        val params = PhotoFullParams(title, image)
        // Maps the tapped view to the shared-element name "imageView" for the transition.
        navigate(
            ReceiptWizardToPhotoFullArgs(params, 0),
            FragmentNavigatorExtras(view to "imageView")
        )
    }
}
