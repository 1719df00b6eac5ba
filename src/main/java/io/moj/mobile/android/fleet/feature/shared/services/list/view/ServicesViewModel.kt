/*
 * Loads the list of services through an injected task, exposes it as LiveData, and turns a tapped
 * service into a navigation event. For tire scan and maintenance, the fleet id is chosen by the
 * user's role: drivers read it from their loaded profile, and admins wait for the first successful
 * admin fleet state. Tire scan also sends an analytics event before it resolves the fleet. The
 * list starts empty until loadServices fills it.
 */
package io.moj.mobile.android.fleet.feature.shared.services.list.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthInteractor
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.util.extension.launchTask
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import maintenance.navigation.ServicesNavigationRouter
import org.koin.core.component.inject
import app.outcome.Outcome
import app.result2.getOrNull
import app.state.Resource2
import task.SuspendableTask
import tracking.trackEvent
import user.UserRole
import app.vehicle.repository.VehicleRepository

class ServicesViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val interactor: SuspendableTask,
    private val navigationRouter: ServicesNavigationRouter,
    private val analytic: Analytic,
    private val authInteractor: AuthInteractor,
    private val userRoleEventHelper: UserRoleEventHelper,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Injected through Koin rather than the constructor, so these resolve lazily on first use.
     */
    private val adminFleetStateService: AdminFleetStateService by inject()
    private val fleetRoleStore: VehicleRepository by inject()

    /**
     * Seeded with an empty list, so observers see zero services rather than null before the first
     * load finishes.
     */
    private val mutableServices = MutableLiveData<List<ServiceVO>>(mutableListOf())
    /**
     * Refers to the same object as mutableServices, so observers see every value set by
     * loadServices.
     */
    val services: MutableLiveData<List<ServiceVO>> = mutableServices

    fun loadServices() {
        viewModelScope.launchTask {
            val repoResult =
                withContext(mainContext) { interactor.run() }
            when (repoResult) {
                is Resource2.Success<*> -> mutableServices.value = repoResult.value as List<ServiceVO>?
                // On failure the current list is kept.
                is Resource2.Failure -> Unit
            }
        }
    }

    fun navigateToService(service: ServiceVO) {
        launchCoroutine {
            when (service) {
                // The analytics event is sent before the fleet lookup, so it is recorded even if
                // that lookup throws.
                ServiceVO.TIRE_SCAN -> {
                    withContext(mainContext) {
                        trackEvent(
                            analytic,
                            userRoleEventHelper.getUserEvent(
                                IUserRoleEventFactory.UserRoleEvent.SERVICES_TIRE_SCAN_TAPPED,
                            ),
                        )
                    }
                    val fleetId = withContext(mainContext) {
                        // The role decides where the fleet id comes from; any other role fails
                        // with an error.
                        when (authInteractor.getUserRole()) {
                            is UserRole.UserRoleDriver -> {
                                // getOrNull followed by !! turns a failed profile load into an
                                // exception inside the coroutine.
                                fleetRoleStore.loadProfile(false).getOrNull()!!.fleetId
                            }
                            is UserRole.UserRoleAdmin -> {
                                // Suspends until the state flow emits an Outcome.Success, skipping
                                // earlier non-success states, then takes that Fleet's id and stops
                                // collecting.
                                adminFleetStateService.state
                                    .filterIsInstance<Outcome.Success<*>>()
                                    .map { (it.result as Fleet).id }
                                    .first()
                            }
                            else -> error("Unknown role")
                        }
                    }
                    // postValue lets the route be posted from whichever thread the coroutine
                    // resumes on.
                    navigationEvents.postValue(navigationRouter.toCalraVio(fleetId!!))
                }
                // Resolves the fleet the same way as tire scan, but sends no analytics event.
                ServiceVO.MAINTENANCE -> {
                    val fleetId = withContext(mainContext) {
                        when (authInteractor.getUserRole()) {
                            is UserRole.UserRoleDriver -> {
                                fleetRoleStore.loadProfile(false).getOrNull()!!.fleetId
                            }
                            is UserRole.UserRoleAdmin -> {
                                adminFleetStateService.state
                                    .filterIsInstance<Outcome.Success<*>>()
                                    .map { (it.result as Fleet).id }
                                    .first()
                            }
                            else -> error("Unknown role")
                        }
                    }

                    // A null fleet id throws here, so no maintenance route is posted.
                    navigationEvents.postValue(navigationRouter.toMaintenance(fleetId!!))
                }
                else -> Unit // No-op for other services
            }
        }
    }
}
