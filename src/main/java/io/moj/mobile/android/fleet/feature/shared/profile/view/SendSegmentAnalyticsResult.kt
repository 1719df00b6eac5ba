/*
 * Reads the selected fleet id from the profile interactor for analytics identification.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import profile.ProfileViewModel

internal suspend fun ProfileViewModel.sendSegmentAnalyticsResult() =
    profileInteractor.getSelectedFleetId()
