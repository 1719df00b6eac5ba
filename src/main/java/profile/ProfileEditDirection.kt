/*
 * Navigation action from the profile to profile editing, carrying the bootstrap options and the
 * profile view object as arguments.
 */
package profile

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileVO

/** From the profile to its edit screen, with the arguments ProfileEditFragmentArgs reads. */
data class ProfileEditDirection(
    val bootstrapOptions: ProfileBootstrapOptions,
    val profileVO: ProfileVO,
) : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_profileEdit

    /**
     * The keys are the argument names the edit screen reads, so renaming one here breaks that
     * lookup.
     */
    override val arguments: Bundle
        get() = bundleOf("bootstrapOptions" to bootstrapOptions, "profileVO" to profileVO)
}
