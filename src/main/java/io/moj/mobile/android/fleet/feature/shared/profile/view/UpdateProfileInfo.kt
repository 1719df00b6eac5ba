/*
 * Saves a profile update through the interactor on the main context. Success clears the loading
 * flag, fires a loading event and launches analytics updates. Network failures are published as
 * validation errors.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import app.state.Resource2
import hf.ProfileUpdate
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import profile.ProfileViewModel
import utils.CoroutineUtils

/**
 * To update the profile info
 */
internal suspend fun ProfileViewModel.updateProfileInfo(profileUpdate: ProfileUpdate) {
    loadingState.value = true
    when (val response = CoroutineUtils.withContext(mainContext) { updateProfileInfoResult(profileUpdate) }) {
        is Resource2.Success<ProfileVO> -> {
            loadingState.value = false
            loadingEvents.value = true
            // Analytics get the profile returned by the update, not the submitted changes.
            launchScoped { updateAnalytics(response.value) }
        }
        is Resource2.Failure -> {
            loadingState.value = false
            when (val error = response.cause) {
                is NetworkException -> validationErrors.value = error
                else -> {
                }
            }
        }
    }
}
