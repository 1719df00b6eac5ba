/*
 * Turns the admin home screen's selected vehicle into lazily started StateFlows for a details
 * panel: header data, a status label, an address, driver info, an image, a title, risk colours and
 * a loading flag. Every flow is derived from adminHomeViewModel.selectedVehicleSelections, so a
 * null selection resets them all together. One-off actions go out through a shared event stream.
 * shareLocationLinkClick combines the current vehicleDetails snapshot with the fleet state and
 * emits ShareLocation only when both are present, while loadVehicleStartAddress separately fetches
 * the current trip and falls back to the placeholder text.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import android.content.Context
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider as CoroutineContextProviderInterface
import app.units.SpeedUnitFormatter
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.outcome.Outcome
import app.resources.ResourceTextSource
import app.state.Resource2 as Resource
import tripdomain.TripInteractor
import app.util3.simpleClassName
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.AppLogger

class VehicleDetailsVM(
    coroutineContextProviderInterface: CoroutineContextProviderInterface,
    adminHomeViewModel: AdminHomeViewModel,
    internal val context: Context,
    resourceManager: ResourceTextSource,
    private val tripInteractor: TripInteractor,
    val fleetStateService: AdminFleetStateService,
    internal val userMeasurementUnit: UserMeasurementUnit
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Has no replay, so an event emitted while nothing is collecting `events` is dropped rather
     * than queued.
     */
    internal val mutableEvents = MutableSharedFlow<VehicleDetailsEvent>()
    val events: SharedFlow<VehicleDetailsEvent> = mutableEvents.asSharedFlow()

    sealed class VehicleDetailsEvent {
        data class ShareLocation(val fleetId: String, val fleetedVehicleId: String) : VehicleDetailsEvent()
        data class NavigateToTheVehicleDetails(val title: String?, val subtitle: String?, val fleetedVehicleId: String, val currentFleetId: String, val currentVehicleId: String) :
            VehicleDetailsEvent()

        object Empty : VehicleDetailsEvent()
    }

    /**
     * Shared fallback text for a blank vehicle name and for a start address that is missing or
     * can't be loaded.
     */
    internal val placeholder: String =
        resourceManager.getString(2132018756)


    /**
     * Lazily starts on its first collector and then never stops. Until something collects it,
     * `.value` stays null, which shareLocationLinkClick depends on.
     */
    val vehicleDetails: StateFlow<VehicleForDetails?> = adminHomeViewModel.selectedVehicleSelections
        .transform {
            if (it == null) {
                emit(value = null)
            } else {
                // A blank display name such as "  " falls back to the placeholder. Location
                // sharing is offered for every status except Unplugged.
                with(it.fleetedVehicle()) {
                    emit(
                        VehicleForDetails(
                            id = id,
                            vehicleId = vehicleId,
                            vehicleName = vehicleDisplayName.takeIf { name -> !name.isBlank() }
                                ?: placeholder,
                            vehicleImageUrl = vehicleImageUrl,
                            formattedAddress = vehicle.l()?.a()?.a(),
                            canShareLocation = vehicleStatus !is VehicleStatus.Unplugged
                        )
                    )
                }
            }
        }.stateIn(
            scope = viewModelScope, started = SharingStarted.Lazily, initialValue = null
        )

    /**
     * The label is built from the selected vehicle together with the user's measuring type flow,
     * so a change of unit produces a new label even when the vehicle is unchanged.
     */
    val vehicleStatusInfo: StateFlow<Label?> =
        LabelFlow(
            VehicleFlow(adminHomeViewModel.selectedVehicleSelections)
                .combineStatusVehicle(userMeasurementUnit.getUserMeasuringTypeFlow()),
            this,
        ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    // The status of the selected vehicle with its address.
    val statusWithAddress = StatusWithAddressFlow(VehicleFlow(adminHomeViewModel.selectedVehicleSelections), this)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)


    // The driver assigned to the selected vehicle.
    val driverInfo = DriverInfoFlow(adminHomeViewModel.selectedVehicleSelections, this)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val imageUrl = VehicleImageUrlFlow(adminHomeViewModel.selectedVehicleSelections)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Unlike vehicleDetails, this passes the display name through as is, so it can be blank and is
     * null when nothing is selected.
     */
    val vehicleTitle = adminHomeViewModel.selectedVehicleSelections
        .map { it?.fleetedVehicle()?.vehicleDisplayName }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * A missing selection or a missing status both map to RiskSeverity.UNKNOWN. The initial colour
     * is resolved through `context` while the object is being constructed.
     */
    val engineRiskColor: StateFlow<Int> =
        adminHomeViewModel.selectedVehicleSelections
            .map { context.getColor(SpeedUnitFormatter.colorRes(it?.fleetedVehicle()?.engineStatus ?: RiskSeverity.UNKNOWN)) }
            .stateIn(viewModelScope, SharingStarted.Lazily, context.getColor(SpeedUnitFormatter.colorRes(RiskSeverity.UNKNOWN)))

    /**
     * Tire colour comes from the ScanSeverity tint rather than from SpeedUnitFormatter.colorRes,
     * with UNKNOWN used when there is no selection or no tire analysis status.
     */
    val tireRiskColor: StateFlow<Int> =
        adminHomeViewModel.selectedVehicleSelections
            .map { context.getColor((it?.fleetedVehicle()?.tireAnalysisStatus ?: ScanSeverity.UNKNOWN).tintColor) }
            .stateIn(viewModelScope, SharingStarted.Lazily, context.getColor(SpeedUnitFormatter.colorRes(RiskSeverity.UNKNOWN)))

    val fuelRiskColor: StateFlow<Int> =
        adminHomeViewModel.selectedVehicleSelections
            .map { context.getColor(SpeedUnitFormatter.colorRes(it?.fleetedVehicle()?.fuelStatus ?: RiskSeverity.UNKNOWN)) }
            .stateIn(viewModelScope, SharingStarted.Lazily, context.getColor(SpeedUnitFormatter.colorRes(RiskSeverity.UNKNOWN)))

    /**
     * Follows the same rule as engine and fuel: a null selection or a null status is treated as
     * UNKNOWN severity.
     */
    val batteryRiskColor: StateFlow<Int> =
        adminHomeViewModel.selectedVehicleSelections
            .map {
                context.getColor(
                    SpeedUnitFormatter.colorRes(
                        it?.fleetedVehicle()?.batteryStatus
                            ?: RiskSeverity.UNKNOWN
                    )
                )
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, context.getColor(SpeedUnitFormatter.colorRes(RiskSeverity.UNKNOWN)))

    val calraVioColor: StateFlow<Int> =
        adminHomeViewModel.selectedVehicleSelections
            .map { context.getColor((it?.fleetedVehicle()?.tireAnalysisStatus ?: ScanSeverity.UNKNOWN).tintColor) }
            .stateIn(viewModelScope, SharingStarted.Lazily, context.getColor(ScanSeverity.UNKNOWN.tintColor))

    /**
     * Reports true whenever the selection is null. The initial value is false, so nothing shows as
     * loading before the first selection arrives.
     */
    val isLoading: StateFlow<Boolean> =
        adminHomeViewModel.selectedVehicleSelections
            .map { it == null }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /** Address of the current trip's location, or the placeholder when it can't be resolved. */
    internal suspend fun loadVehicleStartAddress(vehicle: FleetedVehicle): String = coroutineScope {
        // When the vehicle has no current trip, this returns the placeholder without calling
        // tripInteractor.
        val tripId = vehicle.vehicle.currentTrip ?: return@coroutineScope placeholder
        // Any result other than Success gives the placeholder. A Success whose start address is
        // null or blank also gives the placeholder.
        when (
            val result = tripInteractor.getTrip(
                vehicleId = vehicle.vehicleId,
                tripId = tripId
            )
        ) {
            is Resource.Success -> result.value.startLocation?.a()?.a()
                ?.takeIf { address -> !address.isBlank() }
                ?: placeholder

            else -> placeholder
        }
    }

    /**
     * Reads the current snapshots instead of waiting for them, so a click that comes before
     * vehicleDetails or the fleet state is ready only logs a message and emits nothing.
     */
    fun shareLocationLinkClick() {
        viewModelScope.launch {
            // Takes the fleeted-vehicle `id`, not `vehicleId`, and uses it as fleetedVehicleId in
            // the event.
            val vehicleId = vehicleDetails.value?.id
            if (vehicleId == null) {
                AppLogger.error(simpleClassName(), "empty vehicle fleet id", null)
                return@launch
            }
            // The fleet id is available only once the fleet state is an Outcome.Success. Any other
            // state logs a warning and sends no event.
            when (val result = fleetStateService.state.value) {
                is Outcome.Success -> {
                    // Suspends until the current collectors have received the event. With no
                    // collectors the call returns at once and the event is lost.
                    mutableEvents.emit(
                        VehicleDetailsEvent.ShareLocation(
                            fleetedVehicleId = vehicleId,
                            fleetId = result.result.id
                        )
                    )
                }

                else -> AppLogger.warn(simpleClassName(), "Fleet isn't loaded yet", null)
            }
        }
    }

}
