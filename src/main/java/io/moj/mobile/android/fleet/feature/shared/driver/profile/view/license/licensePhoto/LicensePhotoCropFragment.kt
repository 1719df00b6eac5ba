/*
 * Shows the license photo named in the navigation arguments inside a crop view and hands the
 * cropped bitmap to a view model shared across the license photo navigation graph. The photo path
 * is parsed to a Uri in onCreate, and onViewCreated later decodes that file into the crop view, so
 * this order of steps must be kept. Saving calls the view model, and navigation comes back as
 * NavAction events that the fragment turns into NavController calls. The title and instruction
 * text depend on the view model's bootstrap options.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentLicensePhotoCropBinding
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import java.io.File
import java.io.FileInputStream
import app.navigation.NavAction
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class LicensePhotoCropFragment : BaseFragment(), OnClickListener {
    private val args by navArgs<LicensePhotoCropFragmentArgs>()

    // Shared with every screen of the license navigation graph.
    private val viewModel: LicensePhotoFlowVM by lazy {
        // getBackStackEntry throws if the license graph is not on the back stack, and lazy defers
        // this lookup until the view model is first read.
        val owner: ViewModelStoreOwner = findNavController().getBackStackEntry(R.id.nav_license_photo_flow)
        resolveViewModel(
            LicensePhotoFlowVM::class,
            owner.viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null,
        )
    }

    private lateinit var imageUri: Uri
    private lateinit var binding: FragmentLicensePhotoCropBinding

    override fun onClick(v: View) {
        if (v.id == R.id.save_button) {
            // Navigation that follows the save arrives through navigationEvents, observed in
            // onViewCreated.
            viewModel.saveCroppedImage(binding.cropView.croppedBitmap!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = args.photoPath.toUri()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_license_photo_crop, container, false)
        binding = FragmentLicensePhotoCropBinding.bind(view).apply {
            // Passing the shared view model to the layout lets binding expressions read it.
            viewModel = this@LicensePhotoCropFragment.viewModel
        }
        // This ties LiveData-driven layout updates to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the Uri's path is used, so the argument is read as a local file, and use closes the
        // stream after decoding.
        val file = File(imageUri.path ?: "")
        binding.cropView.setBitmap(FileInputStream(file).use { BitmapFactory.decodeStream(it) })

        binding.saveButton.setOnClickListener(this)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        with(viewModel) {
            navigationEvents.observe(viewLifecycleOwner) {
                // Only To and Back are handled; any other action throws so it is noticed
                // at once.
                when (it) {
                    is NavAction.To -> findNavController().navigate(it.direction)
                    is NavAction.Back -> findNavController().navigateUp()
                    else -> throw IllegalArgumentException("Unknown command")
                }
            }
        }

        // DriverBootstrapOptions gets the d01 strings, and every other option gets the d02
        // strings.
        when (viewModel.bootstrapOptions) {
            is DriverDetailsBootstrapOptions.DriverBootstrapOptions -> {
                binding.instructionsText.text = getString(R.string.d01_tech_details_certification_number_instruction)
                binding.titleText.text = getString(R.string.d01_title_add_information)
            }

            else -> {
                binding.instructionsText.text = getString(R.string.d02_codriver_details_certification_number_instruction)
                binding.titleText.text = getString(R.string.d02_codriver_add_information)
            }
        }
    }
}
