/*
 * Decides what the maintenance vehicle picker shows, based on the signed-in user's role.
 * Construction starts one load. The load asks the auth interactor for the role. Admins then get
 * the fleet's vehicles as a selectable list, and drivers get their assigned vehicle passed on as
 * an automatic choice. The result is published as a single UiState through screenState, and the
 * shared loading flag is set around the work so that overlapping loads are dropped. A Failure from
 * either interactor becomes an Error state carrying a retryable message.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.selectVehicle

import android.content.Context
import app.remote.source.AuthApiInteractor
import coroutines.CoroutineContextProvider
import hint.model.HintItemModel
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.maintenance.R
import alerts.items.ErrorItemModel
import alerts.items.ListItem
import alerts.items.LoadingItemModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.AppLogger
import maintenance.MaintenanceInteractor
import app.helpers.ErrorMessages
import app.state.Resource2
import user.UserRole
import app.util3.simpleClassName
import feature.maintenance.vo.MaintenanceSelectVehicleVO

class MaintenanceSelectVehicleVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val params: Params,
    private val maintenanceInteractor: MaintenanceInteractor,
    private val authApiInteractor: AuthApiInteractor,
    private val context: Context,
) : BaseViewModel(coroutineContextProviderInterface) {
    // region UI State
    sealed class UiState {
        /**
         * Emitted for drivers, so the screen can skip the list and go straight to this vehicle.
         * fleetId is copied from Params, not read from the vehicle.
         */
        data class AutoSelect(
            val fleetedVehicleId: String,
            val fleetId: String,
            val vehicleName: String?,
        ) : UiState()

        data class Error(val errorItemModel: ErrorItemModel) : UiState()

        /**
         * Used both when an admin's fleet has no vehicles and when a driver has no assigned
         * vehicle.
         */
        object NoSelection : UiState()

        data class SelectVehicle(val items: List<ListItem>) : UiState()
    }

    /**
     * Stays null until the first load finishes; each later load replaces it with a new state.
     */
    val screenState = MutableStateFlow<UiState?>(null)
    // endregion

    init {
        initScreenState()
    }

    fun initScreenState() {
        launchCoroutine {
            if (loading.value) return@launchCoroutine // Do not initialize more than once
            // Set before any suspending call, so a second call that arrives during the role or
            // vehicle lookup sees loading as true and returns.
            setLoading(true)
            val newState =
                when (withContext(mainContext) { authApiInteractor.getUserRole() }) {
                    is UserRole.UserRoleAdmin -> {
                        // Admins see every vehicle of the fleet named in params. A Failure result
                        // is logged and shown as an error state instead of being thrown.
                        when (val result = withContext(ioContext) { maintenanceInteractor.getVehiclesList(params.fleetId) }) {
                            is Resource2.Success -> {
                                result.value
                                    .map {
                                        // A missing vehicle image falls back to
                                        // ImageVO.placeholder, and a missing licence plate becomes
                                        // empty text.
                                        MaintenanceSelectVehicleVO(
                                            fleetedVehicleId = it.fleetedVehicleId,
                                            vehicleImageUrl = it.vehicleImageUrl?.let { ImageVO.Url(it) } ?: ImageVO.placeholder,
                                            vehicleDisplayName = it.vehicleName,
                                            vehicleLicensePlate = it.licensePlate.orEmpty(),
                                            additionalImage =
                                                if (it.hasAssignedDriver) {
                                                    // The driver image is set only when a driver is
                                                    // assigned. With no driver, additionalImage stays
                                                    // null, which differs from the error placeholder
                                                    // used when a driver exists but has no image URL.
                                                    it.driverImageUrl?.let { url -> ImageVO.Url(url) }
                                                        ?: ImageVO.errorPlaceholder // Show placeholder for missing image
                                                } else {
                                                    null
                                                },
                                        )
                                    }.let {
                                        // An empty vehicle list yields NoSelection, so the screen
                                        // shows its empty state instead of a list, and the hint is
                                        // left out.
                                        if (it.isEmpty()) {
                                            UiState.NoSelection
                                        } else {
                                            UiState.SelectVehicle(
                                                items =
                                                    buildList {
                                                        // The hint always comes first. For example, three
                                                        // vehicles give four items: the hint at index 0 and
                                                        // the vehicles at 1 to 3.
                                                        add(HintItemModel(hint = context.getString(R.string.maintenance_select_vehicle_hint)))
                                                        addAll(it)
                                                    },
                                            )
                                        }
                                    }
                            }
                            is Resource2.Failure -> {
                                AppLogger.logSevere(simpleClassName, "Caught error during screen initialization", result.cause)
                                UiState.Error(errorItemModel = getErrorItemModel(result.cause))
                            }
                        }
                    }
                    is UserRole.UserRoleDriver -> {
                        when (val result = withContext(mainContext) { maintenanceInteractor.getDriverAssignedVehicle() }) {
                            is Resource2.Success -> {
                                // A Success whose value is null means the driver has no assigned
                                // vehicle, which yields NoSelection instead of an error.
                                result.value
                                    ?.let {
                                        UiState.AutoSelect(
                                            fleetedVehicleId = it.fleetedVehicleId,
                                            fleetId = params.fleetId,
                                            vehicleName = it.vehicleName,
                                        )
                                    } ?: UiState.NoSelection
                            }
                            is Resource2.Failure -> {
                                AppLogger.logSevere(simpleClassName, "Caught error during screen initialization", result.cause)
                                UiState.Error(errorItemModel = getErrorItemModel(result.cause))
                            }
                        }
                    }
                    else -> throw IllegalStateException("Unsupported user role")
                }
            // The new state is published before the loading flag is cleared, so a load that is
            // allowed to start afterwards finds a state already in place.
            screenState.value = newState
            setLoading(false)
        }
    }

    /**
     * Pull-to-refresh loads the list again; a load still running makes it a no-op.
     */
    fun refresh() = initScreenState()

    /**
     * Both branches offer retry; only the message differs. A NetworkException uses the second
     * element of the pair from ErrorMessages, and any other error uses the generic maintenance
     * error string.
     */
    private fun getErrorItemModel(e: Throwable): ErrorItemModel =
        if (e is NetworkException) {
            ErrorItemModel(
                text = ErrorMessages.getNetworkErrorPair(e, context).second,
                showRetry = true,
            )
        } else {
            ErrorItemModel(
                text = context.getString(R.string.maintenance_screen_error),
                showRetry = true,
            )
        }

    // region Data
    data class Params(
        val fleetId: String,
    )
    // endregion
}
