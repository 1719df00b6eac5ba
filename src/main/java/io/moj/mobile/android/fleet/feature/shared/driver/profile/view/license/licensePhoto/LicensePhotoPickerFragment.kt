/*
 * Shows the licence photo choice screen and sends the user to photo retrieval with either the
 * camera or the gallery as the source. The info text depends on whether the shared flow view model
 * allows skipping. Taps on the two action views both go to onClick, which logs an analytics event
 * and then navigates. The view model lives on the licence photo flow graph's back stack entry, so
 * other screens in that graph share it.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment
import io.moj.mobile.android.fleet.databinding.FragmentLicensePhotoPickerBinding
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.resolveViewModel

class LicensePhotoPickerFragment: BaseFragment(), View.OnClickListener {

  /**
   * Set in onCreateView; onViewCreated and onClick read it, so they must run after the view is
   * inflated.
   */
  private lateinit var binding: FragmentLicensePhotoPickerBinding

  // Shared across the license photo nav graph, scoped to its back stack entry
  private val viewModel: LicensePhotoFlowVM by lazy {
    // Throws if the licence photo flow graph is not on the back stack, so this screen must only be
    // reached inside that graph.
    resolveViewModel(
      LicensePhotoFlowVM::class,
      findNavController().getBackStackEntry(R.id.nav_license_photo_flow).viewModelStore,
      null,
      defaultViewModelCreationExtras,
      null,
      getKoinScope(),
      null,
    )
  }

  /**
   * Used only inside the analytics blocks in onClick to build the role-specific event.
   */
  private val userRoleEventHelper: UserRoleEventHelper by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_license_photo_picker, container, false)
    binding = FragmentLicensePhotoPickerBinding.bind(view)
    // Reading viewModel here triggers its lazy lookup, so the flow graph must already be on the
    // back stack when the view is created.
    binding.`viewModel` = viewModel
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // For example, when isSkipAllowed is true the optional-info string is shown; otherwise the
    // required-info string is shown.
    val infoText =
      if (viewModel.isSkipAllowed) getString(R.string.photo_picker_optional_info_text)
      else getString(R.string.photo_picker_required_info_text)
    binding.infoText.text = infoText

    // Both views share this fragment as their listener, and onClick tells them apart by view id.
    binding.secondaryText.setOnClickListener(this)
    binding.actionText.setOnClickListener(this)

    binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
  }

  override fun onClick(v: View) {
    // Stays null for any view id not handled below, so such a click does not navigate.
    var direction: NavDirections? = null
    when (v.id) {
      R.id.action_text ->{
        // The event is tracked in the flow view model's scope rather than this fragment's.
        Analytic.trackIO(viewModel.viewModelScope) {
          userRoleEventHelper.getUserEvent(
            UserRoleEvent.DRIVER_LICENSE_TAKE_PHOTO_TAPPED
          )
        }
        direction =
                LicensePhotoPickerFragmentDirections.takePhotoDirection(ImageRetrieverFragment.Source.CAMERA)
      }
      R.id.secondary_text -> {
        Analytic.trackIO(viewModel.viewModelScope) {
          userRoleEventHelper.getUserEvent(
            UserRoleEvent.DRIVER_LICENSE_UPLOAD_ALBUM_TAPPED
          )
        }
        direction =
        LicensePhotoPickerFragmentDirections.takePhotoDirection(ImageRetrieverFragment.Source.GALLERY)
      }
    }

    if (direction != null) findNavController().navigate(direction)
  }
}
