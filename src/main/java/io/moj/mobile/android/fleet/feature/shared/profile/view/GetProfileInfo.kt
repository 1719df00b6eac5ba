/*
 * Loads the profile for the view model: it raises the loading flag, awaits the interactor's
 * profile result on the main context, then either publishes the profile or surfaces a network
 * error, clearing the flag in both branches.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import app.state.Resource2
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import profile.ProfileViewModel
import utils.CoroutineUtils

/**
 * To get the profile info
 */
internal suspend fun ProfileViewModel.getProfileInfo() {
    loadingState.value = true
    when (val resource = CoroutineUtils.withContext(mainContext) { getProfileInfoResult() }) {
        is Resource2.Success<ProfileVO> -> {
            loadingState.value = false
            resource.value.apply {
                // The locally stored language and measurement settings overwrite the fetched
                // values before the profile is posted.
                preferredLanguage = languagePreferences.getPreferredLanguage(context)
                preferredMeasurementSystem =
                    measurementPreferences.getMeasuringSystemType(context).key
            }.also {
                profileLiveData.value = it
            }
        }
        is Resource2.Failure -> {
            loadingState.value = false
            // Failures other than NetworkException only clear the loading flag.
            when (val error = resource.cause) {
                is NetworkException -> validationErrors.value = error
                else -> {
                }
            }
        }
    }
}
