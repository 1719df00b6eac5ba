/*
 * Hosts the receipt photo steps in a nested navigation host and returns their outcome to the
 * caller. It watches the photo LiveData of its ReceiptCropPhotoVM. When an uploaded image arrives,
 * it navigates back with that image as the result under the request key from its navigation
 * arguments.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import navigation.NavigationCommandHandler
import app.navigation.NavAction.BackWithResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.moj.mobile.android.fleet.feature.maintenance.R

class ReceiptPhotoFlowFragment : BaseHostFragment() {

    private val viewModel: ReceiptCropPhotoVM by viewModel()

    private val navArgs: ReceiptPhotoFlowFragmentArgs by navArgs()

    /**
     * Lazy, so the handler is built only on first use, once the fragment is attached and its nav
     * controller can be found.
     */
    private val navigationCommandHandler by lazy {
        NavigationCommandHandler(this::findNavController, parentFragmentManager)
    }

    override fun getHostedFragment(): Fragment? {
        // Null if the container does not hold a NavHostFragment; otherwise the screen currently
        // shown inside it.
        return (childFragmentManager.findFragmentById(R.id.fragContainerView) as? NavHostFragment)?.let { navHostFragment ->
            navHostFragment.childFragmentManager.primaryNavigationFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_receipt_photo_flow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.photo.observe(viewLifecycleOwner) { image ->
            val requestKey = navArgs.params.requestKey
            // The request key names both the result and its single bundle entry, so a key
            // "receipt" yields a bundle mapping "receipt" to the image.
            val resultData = bundleOf(requestKey to image)
            navigationCommandHandler.navigate(requireActivity(), BackWithResult(requestKey, resultData))
        }
    }
}
