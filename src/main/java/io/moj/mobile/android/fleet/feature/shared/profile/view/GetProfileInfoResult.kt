/*
 * Asks the profile interactor for the profile view object, passing the flag true.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import profile.ProfileViewModel

internal suspend fun ProfileViewModel.getProfileInfoResult() = profileInteractor.getProfileVO(true)
