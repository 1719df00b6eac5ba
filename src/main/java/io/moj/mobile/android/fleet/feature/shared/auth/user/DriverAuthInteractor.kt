package io.moj.mobile.android.fleet.feature.shared.auth.user

import W8.Gson
import la.User2
import app.session2.SessionRepository
import fleet.mapper.ProfileRepository
import app.vehicle.repository.ProfileInteractor

/**
 * Auth interactor for the driver role; its reported user state is fixed to User2.UserRoleDriver.
 */
class DriverAuthInteractor(
    sessionRepository: SessionRepository,
    val profileInteractor: ProfileInteractor,
    val profileRepository: ProfileRepository,
    gson: Gson
) : BaseUserAuthInteractor(sessionRepository, gson) {

    val role = User2.UserRoleDriver

    override fun getUserState(): User2 = role

    /**
     * Session start and end both force a profile fetch, passing true.
     */
    override suspend fun onSessionStart() {
        profileRepository.fetchProfile(true)
    }

    override suspend fun onSessionEnd() {
        profileRepository.fetchProfile(true)
    }

    override suspend fun clearSession() {
        // Base session cleanup runs before the profile refresh, so the refresh sees the cleared
        // session.
        super.clearSession()
        profileInteractor.refresh()
    }
}
