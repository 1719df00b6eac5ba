package profiledomain

import app.state.Resource2
import hf.ProfileUpdate
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileVO

/** Reads and updates the signed-in user's profile; one implementation per role. */
interface DriverProfileUpdater {
    suspend fun getProfileVO(refresh: Boolean): Resource2<ProfileVO>

    suspend fun getSelectedFleetId(): Resource2<String?>

    suspend fun updateProfile(update: ProfileUpdate): Resource2<ProfileVO>
}
