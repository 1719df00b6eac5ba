/*
 * Shows the profile photo picker, where the user chooses between taking a photo and picking one
 * from the album. The inflated layout is bound to the view model shared across the profile photo
 * navigation graph. The title and the back button's visibility come from injected providers. Each
 * choice records a role-specific analytics event, then navigates to the retriever with a CAMERA or
 * GALLERY source, which ProfilePhotoRetrieverFragment reads back as its nav argument.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.common.flags.EnabledProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment
import io.moj.mobile.android.fleet.databinding.FragmentProfilePhotoPickerBinding
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import org.koin.android.ext.android.inject
import io.moj.mobile.android.fleet.base.util.extension.sharedGraphViewModel
import app.geometry.Bounds
import util.ResponseUtils

class ProfilePhotoPickerFragment : BaseFragment(), View.OnClickListener {
    private val userRoleEventHelper: UserRoleEventHelper by inject()
    private val titleProvider: Bounds by inject()
    private val backVisibility: EnabledProvider by inject()

    // Shared with the other screens of the profile photo navigation graph
    private val viewModel: ProfilePhotoCropVM by sharedGraphViewModel(R.id.nav_profile_photo)
    /**
     * Assigned in onCreateView, so onViewCreated and onClick can rely on it; reading it before the
     * view is created throws.
     */
    private lateinit var binding: FragmentProfilePhotoPickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_photo_picker, container, false)
        // Handing the shared view model to the binding lets data-bound views in the layout read
        // the same state as the other screens in the graph.
        binding = FragmentProfilePhotoPickerBinding.bind(view).apply {
            viewModel = this@ProfilePhotoPickerFragment.viewModel
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleView.setOnClickListener(this)
        binding.hintView.setOnClickListener(this)
        // The left value of the injected provider is used as a string resource id for the title.
        binding.titleView.text = getString(titleProvider.left)
        binding.backBtn.let { backBtn ->
            backBtn.visibility = if (backVisibility.isEnabled) View.VISIBLE else View.GONE
            backBtn.setOnClickListener { findNavController().navigateUp() }
        }
    }

    /**
     * Both subtitleView and hintView route here; a view whose id matches neither branch is
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.secondary_text -> {
                // The event is built inside the lambda passed to trackIO, using a scope obtained
                // from the view model, and navigation follows in the same click.
                Analytic.trackIO(ResponseUtils.scopeOf(viewModel)) {
                    userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_PROFILE_PHOTO_TAKE_A_PHOTO_TAPPED)
                }
                // CAMERA becomes the source nav argument that the retriever returns from
                // getSource.
                findNavController().navigate(
                    ProfilePhotoPickerFragmentDirections.actionToRetriever(ImageRetrieverFragment.Source.CAMERA)
                )
            }
            R.id.action_text -> {
                Analytic.trackIO(ResponseUtils.scopeOf(viewModel)) {
                    userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_PROFILE_PHOTO_UPLOAD_ALBUM_TAPPED)
                }
                // Same flow as the camera branch, but with the GALLERY source.
                findNavController().navigate(
                    ProfilePhotoPickerFragmentDirections.actionToRetriever(ImageRetrieverFragment.Source.GALLERY)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
