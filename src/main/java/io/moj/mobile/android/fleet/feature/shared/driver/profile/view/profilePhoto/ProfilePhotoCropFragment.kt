/*
 * Shows a photo picked earlier in the flow inside a crop view, then hands the cropped bitmap to a
 * view model shared across the photo graph. The photo path arrives as a navigation argument and is
 * parsed to a Uri in onCreate. The file is read from disk once the view exists. The view model
 * replies with navigation commands and errors, which this screen observes for the life of its
 * view.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentProfilePhotoCropBinding
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import app.navigation.NavAction
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.sharedGraphViewModel
import org.koin.android.ext.android.inject
import ui.ToastObserver
import java.io.File
import java.io.FileInputStream

class ProfilePhotoCropFragment : BaseFragment(), View.OnClickListener {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    private val navArgs: ProfilePhotoCropFragmentArgs by navArgs()

    /**
     * Scoped to the photo flow graph, so this fragment shares one view model instance with the other
     * screens of that graph.
     */
    private val viewModel: ProfilePhotoCropVM by sharedGraphViewModel(R.id.nav_profile_photo)
    private val userRoleEventHelper: UserRoleEventHelper by inject()

    private lateinit var binding: FragmentProfilePhotoCropBinding
    private lateinit var imageUri: Uri

    /**
     * Only the use-photo button is handled here. It logs an analytics event on the view model's
     * scope, then passes the crop view's current cropped bitmap to saveCroppedImage, asserting
     * that the bitmap is non-null.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.usePhotoButton -> {
                Analytic.trackIO(viewModel.viewModelScope) { userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_PROFILE_PHOTO_USE_PHOTO_TAPPED) }
                viewModel.saveCroppedImage(binding.cropView.croppedBitmap!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is parsed in onCreate, which runs before onCreateView, so imageUri is set before
        // onViewCreated reads its path.
        imageUri = Uri.parse(navArgs.photoPath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_photo_crop, container, false)
            .also {
                // The binding is made from the view just inflated, and it must exist before
                // onViewCreated reaches cropView.
                binding = FragmentProfilePhotoCropBinding.bind(it)
                binding.viewModel = viewModel
                // With the view's lifecycle as owner, data binding observes LiveData only while
                // this view exists, not for the whole fragment.
                binding.lifecycleOwner = viewLifecycleOwner
            }!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the file at the Uri's path and decodes it. The use block closes the stream even if
        // decoding throws.
        binding.cropView.bitmap = FileInputStream(File(imageUri.path)).use { BitmapFactory.decodeStream(it) }
        binding.retakeButton.setOnClickListener(this)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // To navigates to its direction and Back pops one destination. Any other NavAction throws.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            when (it) {
                is NavAction.To -> {
                    findNavController().navigate(it.direction)
                }
                is NavAction.Back -> {
                    findNavController().navigateUp()
                }
                else -> throw IllegalArgumentException("Unknown command")
            }
        }
        // Errors from the view model go to a ToastObserver tied to this fragment.
        viewModel.errors.observe(viewLifecycleOwner, ToastObserver(this))
    }

}
