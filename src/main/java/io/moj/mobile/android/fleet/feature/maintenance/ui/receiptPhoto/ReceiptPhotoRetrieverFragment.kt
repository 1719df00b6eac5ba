/*
 * Adapts the shared image retriever to the receipt flow. The source comes from navigation
 * arguments, and a picked image's path is passed on to the result step. Cancellation or any
 * message returns to the previous screen.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment
import io.moj.mobile.android.fleet.feature.maintenance.R

class ReceiptPhotoRetrieverFragment : ImageRetrieverFragment() {

    private val navArgs by navArgs<ReceiptPhotoRetrieverFragmentArgs>()

    override fun getImageDirectory(): String =
        getString(R.string.preference_key_fleet_id)

    override fun getSource(): ImageRetrieverFragment.Source =
        navArgs.source

    /**
     * Shows the message resource as a long toast, then leaves this step.
     */
    override fun showMessage(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }

    override fun onImageSelected(path: String) {
        findNavController().navigate(ReceiptPhotoRetrieverFragmentDirections.toResult(path))
    }

    override fun onCancelled() {
        findNavController().navigateUp()
    }
}
