/*
 * Passes the profile update to the profile interactor and returns its result directly.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import hf.ProfileUpdate
import profile.ProfileViewModel

internal suspend fun ProfileViewModel.updateProfileInfoResult(profileUpdate: ProfileUpdate) =
    profileInteractor.updateProfile(profileUpdate)
