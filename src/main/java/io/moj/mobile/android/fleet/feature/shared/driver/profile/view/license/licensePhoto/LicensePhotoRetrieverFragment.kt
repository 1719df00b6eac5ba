/*
 * Adapts the shared image retriever for licence photos. It takes the source from navigation
 * arguments and the storage directory from a string resource, and passes the picked image path on
 * through a navigation action.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment

class LicensePhotoRetrieverFragment: ImageRetrieverFragment() {

  private val navArgs: LicensePhotoRetrieverFragmentArgs by navArgs()



  override fun getImageDirectory(): String {
    return getString(R.string.file_provider_license_photo_path)
  }

  override fun getSource(): ImageRetrieverFragment.Source {
    return navArgs.source
  }

  override fun onImageSelected(imagePath: String) {
    findNavController().navigate(LicensePhotoRetrieverFragmentDirections.returnImageDirection(imagePath))
  }

  override fun showMessage(@StringRes message: Int) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    // After the toast, the screen closes itself, just as it does on cancel.
    findNavController().navigateUp()
  }

  override fun onCancelled() {
    findNavController().navigateUp()
  }
}
