/*
 * Drives the admin home screen. On creation it picks the first navigation, which is the tutorial,
 * device onboarding, or a fixed destination plus a notification-permission prompt. It also loads
 * the admin menu into menuState. Vehicle selections are republished through replayed and one-shot
 * shared flows. Download restarts and device-count refreshes are handed to small helper classes,
 * which read and write this model's internal flags and pendingJob.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import android.content.Context
import kotlinx.coroutines.withContext
import android.os.Build
import androidx.navigation.ActionOnlyNavDirections
import coroutines.CoroutineContextProvider
import api.DashcamDownloadServiceApi
import featureflags.FeatureFlagSource
import app.fleet.adminmenu.AdminMenuRepository
import app.navigation.NavAction
import app.navigation.directions.ActionAdminToOnboardingDeviceClearStack
import app.navigation2.NavTutorialDirections
import featureapi.DeviceOnboardingInteractorApi
import app.outcome.Outcome
import app.state.Resource2
import summary.CompoundFleetedVehicle
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.home.menu.data.model.AdminMenuEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdminHomeViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val context: Context,
    private val tutorialSkipPreference: AppPreferences,
    private val adminHomeMenuInteractor: AdminMenuRepository,
    private val adminDeviceOnboardingInteractor: FeatureFlagSource,
    internal val calverelDownloadServiceApi: DashcamDownloadServiceApi,
    internal val onboardingInteractorApi: DeviceOnboardingInteractorApi
) : BaseViewModel(coroutineContextProviderInterface) {

    val menuActions: SharedFlow<ViewState> = MutableSharedFlow<ViewState>().asSharedFlow()

    sealed class ViewState {
        object Idle : ViewState()
    }

    /**
     * Starts as Outcome.Loading until the init load finishes. After that it only ever holds
     * Outcome.Success, because a failed load is turned into a full fallback list.
     */
    private val _menuState = MutableStateFlow<Outcome<List<AdminMenuEntity>>>(value = Outcome.Loading)
    val menuState: StateFlow<Outcome<List<AdminMenuEntity>>> = _menuState

    /**
     * Same here: nothing can emit into this flow, so collectors never receive a menu selection
     * from it. Navigation goes through the base class's navigationEvents.
     */
    val menuNavigationEvents: SharedFlow<Int> =
        MutableSharedFlow<Int>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ).asSharedFlow()

    /**
     * replay = 1 lets a collector that subscribes late still receive the latest selection,
     * including null. With DROP_OLDEST an emit never suspends, and a newer selection replaces the
     * older one.
     */
    private val _selectedVehicleSelections =
        MutableSharedFlow<CompoundFleetedVehicle?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val selectedVehicleSelections = _selectedVehicleSelections.asSharedFlow()

    /**
     * Emits the selection first, then its vehicle id. A null selection or a missing vehicle gives
     * a null id. The id emit waits for any current collectors to take it.
     */
    fun selectVehicle(selection: CompoundFleetedVehicle?) {
        launchScoped {
            _selectedVehicleSelections.emit(selection)
            _selectedVehicleIdEvents.emit(selection?.vehicle?.id)
        }
    }

    /**
     * Unlike selectVehicle, this updates only the replayed selection and sends no id event.
     */
    fun updateSelectedVehicle(selection: CompoundFleetedVehicle?) {
        launchScoped {
            _selectedVehicleSelections.emit(selection)
        }
    }
    /**
     * Has no replay or buffer, so an id emitted while nobody is collecting is lost.
     */
    private val _selectedVehicleIdEvents = MutableSharedFlow<String?>()
    val selectedVehicleIds = _selectedVehicleIdEvents.asSharedFlow()
    private val _notificationPermissionRequests = MutableSharedFlow<Unit>()
    val notificationPermissionRequests: SharedFlow<Unit>
        get() = _notificationPermissionRequests
    /**
     * Set before the emit, so later prompt attempts from init or tryAskNotificationPermissions
     * skip it.
     */
    internal var notificationPermissionRequested: Boolean = false
    /**
     * Non-null while a count update is running. ClearPendingJob resets it when that job ends.
     */
    internal var pendingJob: Job? = null
    /**
     * Written by RestartCalverelDownloads. It goes back to false only when the service start is
     * refused.
     */
    internal var calverelDownloadStarted: Boolean = false

    init {
        launchCoroutine {
            val isOnboardingEnabled = adminDeviceOnboardingInteractor.isEnabled()
            // The preference is read on mainContext, and the tutorial is shown when it returns
            // false.
            val showTutorial = withContext(mainContext) {
                !tutorialSkipPreference.getBooleanValue(context, false)
            }
            when {
                // The tutorial takes precedence over onboarding: when both are true, the tutorial
                // opens and receives isOnboardingEnabled.
                showTutorial -> {
                    navigate(
                        NavTutorialDirections(isOnboardingEnabled, 0)
                    )
                }

                isOnboardingEnabled -> {
                    navigate(ActionAdminToOnboardingDeviceClearStack())
                }

                else -> {
                    // The permission prompt runs in its own coroutine, so navigation does not wait
                    // for that emit.
                    if (onboardingInteractorApi.isOnboardingRequired()) {
                        onboardingInteractorApi.markOnboardingShown()
                        launchCoroutine {
                            // The notification prompt is raised only on Android 13 (TIRAMISU) and
                            // above, where that permission is requested at runtime.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (!notificationPermissionRequested) {
                                    notificationPermissionRequested = true
                                    _notificationPermissionRequests.emit(Unit)
                                }
                            }
                        }

                        navigate(ActionOnlyNavDirections(2131361868))
                    } else {
                        launchCoroutine {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (!notificationPermissionRequested) {
                                    notificationPermissionRequested = true
                                    _notificationPermissionRequests.emit(Unit)
                                }
                            }
                        }
                    }
                }
            }
        }

        launchScoped {
            val menu = withContext(mainContext) {
                adminHomeMenuInteractor.loadAdminMenu()
            }
            // A failed load shows every AdminMenuEntity value instead of an error state.
            val menuEntities = when (menu) {
                is Resource2.Failure -> {
                    val values = AdminMenuEntity.values().toList()
                    Outcome.Success(values)
                }
                is Resource2.Success -> Outcome.Success(menu.value)
            }
            _menuState.value = menuEntities
        }
    }

    fun restartCalverelDownloads(context: Context) {
        // The running coroutine's scope is passed in only as the tag for the failure log.
        launchScoped { RestartCalverelDownloads(this@AdminHomeViewModel, context)(this) }
    }

    /**
     * One count update at a time: a call while an update is running is dropped.
     */
    fun updateAvailableDevicesCount() {
        if (pendingJob != null) return
        // invokeOnCompletion runs on normal completion, failure or cancellation alike, so
        // pendingJob is always cleared and the next call can start a new update.
        pendingJob = launchScoped { UpdateAvailableDevicesCount(this@AdminHomeViewModel)() }
            .also { it.invokeOnCompletion(ClearPendingJob(this)) }
    }

    fun tryAskNotificationPermissions() {
        launchCoroutine {
            // Uses the same once-only guard as the prompts in init.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermissionRequested) {
                notificationPermissionRequested = true
                _notificationPermissionRequests.emit(Unit)
            }
        }
    }
}
