package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R

/** Actions of the receipt-photo retriever: on to the crop screen with the retrieved file. */
object ReceiptPhotoRetrieverFragmentDirections {
    fun toResult(photoPath: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_receipt_photo_retriever_to_crop
        override val arguments = bundleOf("photoPath" to photoPath)
    }
}
