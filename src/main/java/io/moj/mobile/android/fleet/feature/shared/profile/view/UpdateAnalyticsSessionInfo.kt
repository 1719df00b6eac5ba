/*
 * Fetches session info from the session repository for analytics attributes.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import profile.ProfileViewModel

internal suspend fun ProfileViewModel.updateAnalyticsSessionInfo() =
    sessionRepository.getSessionInfo()
