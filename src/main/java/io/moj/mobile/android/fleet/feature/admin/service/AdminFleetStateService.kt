/*
 * Mirrors the current fleet outcome into this service's own state flow and drives the vehicle and
 * driver update services from it. Idle runs a one-off update of both services. Success identifies
 * the user for analytics and starts both services' updates. Loading, Error or Idle stop them.
 * update() suspends while it collects, so it runs until its coroutine ends, and then both services
 * are stopped. reset() returns the state to Idle and clears both services.
 */
package io.moj.mobile.android.fleet.feature.admin.service

import app.fleet.data.FleetSelectionRepository
import app.analytics.model.AnalyticUser
import coroutines.CoroutineContextProvider
import fleet.CurrentFleetFlow
import fleetstate.AdminFleetStateProvider
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.feature.admin.profile.view.AdminProfileVO
import io.moj.mobile.android.fleet.feature.shared.session.NoActiveSessionException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.outcome.Outcome
import app.state.Resource2
import services.BaseCoroutineService
import app.session2.SessionRepository
import updates.StateUpdater
import app.util3.simpleClassName

class AdminFleetStateService(
    private val coroutineContextProviderInterface: CoroutineContextProvider,
    private val sessionRepository: SessionRepository,
    private val adminProfileInteractor: FleetSelectionRepository,
    private val analytic: Analytic,
    private val currentFleetFlow: CurrentFleetFlow,
    private val vehiclesStateService: AdminVehiclesUpdateService,
    private val driversStateService: AdminDriversUpdateService,
) : BaseCoroutineService(coroutineContextProviderInterface), StateUpdater, AdminFleetStateProvider, admin.AdminFleetStateServiceApi {
    /** Reloads the fleet's vehicles, e.g. once a newly onboarded device brought its vehicle in. */
    override fun refreshFleetState() = vehiclesStateService.refresh()

    /**
     * Holds Loading until update() stores the first fleet value.
     */
    private val mutableState = MutableStateFlow<Outcome<Fleet>>(Outcome.Loading)
    /**
     * Read-only view of the state; only this class writes mutableState.
     */
    override val state = mutableState as StateFlow<Outcome<Fleet>>

    // Intercom registration happens only once per service instance.
    private var identifiedWithIntercom = false

    /**
     * This does not stop a running update(), so that collector's next emission overwrites the Idle
     * value set here.
     */
    override suspend fun reset() {
        mutableState.value = Outcome.Idle
        vehiclesStateService.clear()
        driversStateService.clear()
    }

    /**
     * distinctUntilChanged keeps the side effects to one run per changed outcome. For each value
     * the onEach stages run in order before collect stores it. A Success is therefore published
     * only after updateAnalyticInfo returns, including its two background loads.
     */
    override suspend fun update() {
        currentFleetFlow.observe()
            .distinctUntilChanged()
            .onEach { state ->
                if (state is Outcome.Idle) {
                    // An Idle value also reaches the stop stage below, so the one-off updates run
                    // first and then the updates are stopped.
                    vehiclesStateService.performUpdate()
                    driversStateService.performUpdate()
                }
            }
            .onEach { state ->
                if (state is Outcome.Success) {
                    updateAnalyticInfo(state.result.id)
                }
            }
            .onEach { state ->
                if (state is Outcome.Success) {
                    vehiclesStateService.startUpdates()
                    driversStateService.startUpdates()
                }
            }
            .onEach { state ->
                if (state == Outcome.Loading || state is Outcome.Error || state is Outcome.Idle) {
                    vehiclesStateService.stopUpdates()
                    driversStateService.stopUpdates()
                }
            }
            .onCompletion {
                vehiclesStateService.stopUpdates()
                driversStateService.stopUpdates()
            }
            .collect { mutableState.value = it }
    }

    private suspend fun updateAnalyticInfo(fleetId: String) {
        val profileResource = withContext(coroutineContextProviderInterface.background()) {
            adminProfileInteractor.loadSelectedFleet()
        }
        // Only a Failure is logged; any other result that is not Success returns silently without
        // identifying anyone.
        if (profileResource !is Resource2.Success) {
            if (profileResource is Resource2.Failure) {
                AppLogger.DEFAULT.d(simpleClassName, "error while receiving ADMIN profile info", null)
            }
            return
        }
        val profileVO = profileResource.value
        // A missing session is tolerated, and the role and sign-up date then become null.
        val currentSessionInfo = try {
            withContext(coroutineContextProviderInterface.background()) {
                sessionRepository.getSessionInfo()
            }
        } catch (e: NoActiveSessionException) {
            null
        }
        // The mapNotNull drops entries whose value is null. For example, with no session,
        // properties holds only fleetId and, if present, organizationId.
        val analyticUserInfo = AnalyticUser(
            userId = profileVO.id,
            name = "${profileVO.firstName} ${profileVO.lastName}",
            email = profileVO.email,
            properties = listOf(
                "fleetId" to fleetId,
                "organizationId" to profileVO.organizationId,
                "userRole" to currentSessionInfo?.jwtRole
            ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
        analytic.identify(analyticUserInfo)
        // Intercom is registered only on the first completed identification. Later fleet changes
        // update the analytics identity but not the Intercom attributes. The flag is set only
        // after registration, so an exception thrown earlier leaves the next Success free to try
        // again.
        if (!identifiedWithIntercom) {
            val userAttributes = UserAttributes.Builder()
                .withName("${profileVO.firstName} ${profileVO.lastName}")
                .withEmail(profileVO.email)
                .withPhone(profileVO.phoneRaw)
                .withSignedUpAt(currentSessionInfo?.accountSignUpDate)
                .withCustomAttribute("userRole", currentSessionInfo?.jwtRole)
                .build()
            val registration = Registration
                .create()
                .withUserId(profileVO.id)
                .withUserAttributes(userAttributes)
            Intercom.client().registerIdentifiedUser(registration)
            identifiedWithIntercom = true
        }
    }
}
