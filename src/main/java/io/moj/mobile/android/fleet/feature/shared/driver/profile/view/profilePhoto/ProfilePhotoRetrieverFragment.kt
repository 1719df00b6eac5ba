/*
 * Fetches an image from the camera or gallery source passed as a navigation argument. A selected
 * file's path is forwarded to the photo crop screen. A cancel, or any message the base class
 * reports, returns to the previous screen.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment

class ProfilePhotoRetrieverFragment : ImageRetrieverFragment() {
    private val navArgs by navArgs<ProfilePhotoRetrieverFragmentArgs>()

    override fun getImageDirectory(): String = getString(io.moj.mobile.android.fleet.R.string.globalAppDirectoryName)

    override fun getSource(): ImageRetrieverFragment.Source = navArgs.source

    /**
     * A message always ends retrieval: the toast is shown, then the screen is popped.
     */
    override fun showMessage(@StringRes resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }

    /**
     * The crop screen receives only the file path, not the image data.
     */
    override fun onImageSelected(filePath: String) {
        findNavController().navigate(
            ProfilePhotoRetrieverFragmentDirections.actionToPhotoCrop(filePath)
        )
    }

    override fun onCancelled() {
        findNavController().navigateUp()
    }
}
