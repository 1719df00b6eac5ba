/*
 * Identifies the current user to the analytics client. It fetches the selected fleet id on the
 * main context. On success it sends the name, email and whichever of fleet id, organization id and
 * role are non-null as properties. Failures are only logged.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import app.analytics.model.AnalyticUser
import app.session2.SessionInfo
import app.state.Resource2
import logging.AppLogger
import profile.ProfileViewModel
import utils.CoroutineUtils

internal suspend fun ProfileViewModel.sendSegmentAnalytics(profile: ProfileVO, sessionInfo: SessionInfo?) {
    loadingState.value = true
    // The user id comes from the published profile rather than the passed one, and is empty when
    // none is posted.
    when (val result = CoroutineUtils.withContext(mainContext) { sendSegmentAnalyticsResult() }) {
        is Resource2.Success<String?> -> analytic.identify(
            user = AnalyticUser(
                userId = profileLiveData.value?.id ?: "",
                name = "${profile.firstName} ${profile.lastName}",
                email = profile.email,
                properties = listOfNotNull(
                    result.value?.let { "fleetId" to it },
                    profile.organizationId?.let { "organizationId" to it },
                    sessionInfo?.jwtRole?.let { "userRole" to it },
                ).toMap()
            )
        )
        is Resource2.Failure -> AppLogger.d("error while", "segment analytic sending", null)
        else -> {}
    }
    // The loading flag is cleared after every outcome, including failure.
    loadingState.value = false
}
