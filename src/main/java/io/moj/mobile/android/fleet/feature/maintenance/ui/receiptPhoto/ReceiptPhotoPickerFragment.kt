/*
 * Offers the two ways to get a receipt photo. Tapping camera or gallery navigates to the retriever
 * step with the matching source, and the toolbar's back arrow navigates up.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment
import io.moj.mobile.android.fleet.feature.maintenance.R

class ReceiptPhotoPickerFragment : BaseFragment(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_receipt_photo_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if either option view is missing from the layout.
        view.requireViewById<View>(R.id.tvFromCamera).setOnClickListener(this)
        view.requireViewById<View>(R.id.tvFromGallery).setOnClickListener(this)
        // The toolbar is looked up optionally, so a layout without one simply gets no back
        // handler.
        this.view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onClick(v: View) {
        // Clicks from any other view id are ignored.
        when (v.id) {
            R.id.tvFromCamera -> {
                findNavController().navigate(ReceiptPhotoPickerFragmentDirections.toRetriever(ImageRetrieverFragment.Source.CAMERA))
            }
            R.id.tvFromGallery -> {
                findNavController().navigate(ReceiptPhotoPickerFragmentDirections.toRetriever(ImageRetrieverFragment.Source.GALLERY))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
