package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R

/** Actions of the licence-photo retriever: on to the crop screen with the picked file. */
object LicensePhotoRetrieverFragmentDirections {
    fun returnImageDirection(photoPath: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_license_photo_retriever_to_crop
        override val arguments = bundleOf("photoPath" to photoPath)
    }
}
