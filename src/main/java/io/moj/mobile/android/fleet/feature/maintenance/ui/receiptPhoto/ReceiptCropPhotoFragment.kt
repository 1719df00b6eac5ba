/*
 * Shows a captured receipt photo in a crop view, where the user either saves the cropped area or
 * goes back. The photo path comes in as a navigation argument. It is parsed to a Uri in onCreate
 * and decoded from a file stream in onViewCreated. Saving hands the cropped bitmap to a view model
 * shared with the grandparent fragment. That view model's loading, navigation and error LiveData
 * then drive the progress bar, later navigation and snackbars.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.util.extensions.sharedInFragmentViewModel
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentReceiptPhotoCropBinding
import java.io.File
import navigation.NavigationCommandHandler
import java.io.FileInputStream

class ReceiptCropPhotoFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val NO_FLAG = 0
    }

    private val navArgs: ReceiptCropPhotoFragmentArgs by navArgs()
    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var imageUri: Uri

    // Shared with the grandparent fragment, which hosts the whole receipt photo flow
    private val viewModel: ReceiptCropPhotoVM by sharedInFragmentViewModel(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    private lateinit var binding: FragmentReceiptPhotoCropBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = Uri.parse(navArgs.photoPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflater.inflate(R.layout.fragment_receipt_photo_crop, container, false).run {
            binding = FragmentReceiptPhotoCropBinding.bind(this).apply {
                viewModel = this@ReceiptCropPhotoFragment.viewModel
            }
            // Lets LiveData bindings in the layout follow the view's lifecycle rather than the
            // fragment's.
            binding.lifecycleOwner = viewLifecycleOwner
            return this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the Uri's path part is opened as a file, so photoPath must point to a local file.
        // The stream is closed after decoding.
        val bitmap = FileInputStream(File(imageUri.path)).use { BitmapFactory.decodeStream(it) }
        binding.kropView.setBitmap(bitmap)

        binding.run {
            secondaryButton.setOnClickListener(this@ReceiptCropPhotoFragment)
            primaryButton.setOnClickListener(this@ReceiptCropPhotoFragment)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        viewModel.run {
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                binding.progressBar.isVisible = isLoading
            }
            // A new handler is built for each event, and each event must be non-null.
            navigationEvents.observe(viewLifecycleOwner) { NavigationCommandHandler({ findNavController() }, parentFragmentManager).handle(requireActivity(), it!!) }
            error.observe(viewLifecycleOwner) { error ->
                Snackbar.make(view, error.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onClick(v: View) {
        // Clicks are routed by view id, and ids other than the two buttons are ignored.
        when (v.id) {
            R.id.primary_button -> {
                // Requires the crop view to produce a cropped bitmap. The result then comes back
                // through the loading, navigation and error observers.
                viewModel.saveCroppedImage(binding.kropView.croppedBitmap!!)
            }
            R.id.secondary_button -> {
                findNavController().navigateUp()
            }
        }
    }

}
