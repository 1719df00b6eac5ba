/*
 * Registers the user with analytics after a profile change. It reads session info, starts Segment
 * identification in a separate scoped launch, then registers the user with Intercom using the
 * profile's contact details plus sign-up date and role from the session.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import app.session2.SessionInfo
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.moj.mobile.android.fleet.feature.shared.session.NoActiveSessionException
import profile.ProfileViewModel
import utils.CoroutineUtils

internal suspend fun ProfileViewModel.updateAnalytics(vo: ProfileVO) {
    val sessionInfo: SessionInfo? = try {
        CoroutineUtils.withContext(mainContext) { updateAnalyticsSessionInfo() }
    } catch (noActiveSessionException: NoActiveSessionException) {
        // Without an active session, analytics still run with the session-derived fields left
        // null.
        null
    }
    launchScoped { sendSegmentAnalytics(vo, sessionInfo) }
    val userAttributes = UserAttributes.Builder()
        .withName("${vo.firstName} ${vo.lastName}")
        .withEmail(vo.email)
        .withPhone(vo.phone)
        .withSignedUpAt(sessionInfo?.accountSignUpDate)
        .withCustomAttribute("userRole", sessionInfo?.jwtRole)
        .build()
    // The Intercom user id is the published profile's id, or empty.
    val registration = Registration.create()
        .withUserId((profileLiveData.value?.id ?: ""))
        .withUserAttributes(userAttributes)
    Intercom.client().registerIdentifiedUser(registration)
}
