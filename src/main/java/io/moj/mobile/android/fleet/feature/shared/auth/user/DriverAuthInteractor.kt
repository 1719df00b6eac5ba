/*
 * Reports the driver role as the user state and, on top of BaseUserAuthInteractor's session
 * handling, reloads the fleet profile with loadProfile(true) at both session start and session
 * end, and refreshes the vehicle repository after the base logout.
 */
package io.moj.mobile.android.fleet.feature.shared.auth.user

import com.google.gson.Gson
import user.UserRole
import app.session2.SessionRepository
import fleet.mapper.FleetRepository
import app.vehicle.repository.VehicleRepository

/**
 * Auth interactor for the driver role; its reported user state is fixed to UserRole.UserRoleDriver.
 */
class DriverAuthInteractor(
    sessionRepository: SessionRepository,
    val profileInteractor: VehicleRepository,
    val profileRepository: FleetRepository,
    gson: Gson
) : BaseUserAuthInteractor(sessionRepository, gson) {

    val role = UserRole.UserRoleDriver

    override fun getUserState(): UserRole = role

    override suspend fun onSessionStart() {
        profileRepository.loadProfile(true)
    }

    override suspend fun onSessionEnd() {
        profileRepository.loadProfile(true)
    }

    override suspend fun logout() {
        // The base logout runs first, so the vehicle refresh starts only after it returns.
        super.logout()
        profileInteractor.refresh()
    }
}
