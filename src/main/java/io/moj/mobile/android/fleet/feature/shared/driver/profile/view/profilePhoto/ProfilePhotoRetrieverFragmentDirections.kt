package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R

/** Actions of the profile-photo retriever: on to the crop screen with the picked file. */
object ProfilePhotoRetrieverFragmentDirections {
    fun actionToPhotoCrop(photoPath: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_profile_photo_retriever_to_crop
        override val arguments = bundleOf("photoPath" to photoPath)
    }
}
