package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment

/** Actions of the receipt-photo picker: on to the retriever with the chosen image source. */
object ReceiptPhotoPickerFragmentDirections {
    fun toRetriever(source: ImageRetrieverFragment.Source): NavDirections = object : NavDirections {
        override val actionId = R.id.action_receipt_photo_picker_to_retriever
        override val arguments = bundleOf("source" to source)
    }
}
