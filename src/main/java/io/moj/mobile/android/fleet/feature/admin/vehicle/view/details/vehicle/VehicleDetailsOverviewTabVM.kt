/*
 * Builds the data for a vehicle's overview tab from the vehicle held in the shared container view
 * model's selectedVehicle flow. Four separate flows each drop null selections and derive one view
 * object: a map marker with the current trip's route, a location summary, an info card with system
 * statuses and a status label, and the device IMEI. Each flow's upstream runs on ioContext and is
 * collected into a CoroutineLiveData that posts every result; the map, location and IMEI flows
 * also retry client network exceptions using timeoutMillis. The location flow switches the shared
 * map state to manual zoom when a new moving overview arrives. The info flow writes the display
 * name back to the container as its title.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.units.SpeedUnitFormatter.colorRes as toStatusColor
import app.datetime.DateFormatter
import com.google.maps.android.PolyUtil
import app.util3.HeadingHelper
import map.marker.VehicleMapMarker
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.java.sdk.model.enums.VoltageUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleDetailsContainerVM
import io.moj.mobile.android.fleet.library.mapManager.vehicle.mapper.toVehicleMarker
import io.moj.mobile.android.fleet.util.livedata.CoroutineLiveData
import summary.CompoundFleetedVehicle as VehicleItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import util.ResponseUtils
import devicedomain.DeviceInteractor as ClipDataSource
import observers.DistinctObserver
import app.vehicle.overview.TripState as LocationOverview
import app.vehicle.overview.VehicleOverviewMapVO as VehicleMapOverview
import app.vehicle.overview.VehicleOverviewInfoVO as VehicleOverviewInfo
import app.state.LoadState
import app.state.Resource2 as Resource
import app.time.RelativeTimeFormatter.getRelativeTime as relativeTimeOf
import tripdomain.TripInteractor
import app.vehicle.FleetRepository
import java.util.Date
import android.content.Context
import app.fleet.marker.VehicleMarkerStatus
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel.Companion.handleError

/**
 * timeoutMillis is passed to each retryClientNetworkExceptions call, and userMeasurementUnit
 * decides how odometer and speed are formatted.
 */
class VehicleDetailsOverviewTabVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val context: Context,
    vehicleDetailsContainerVM: VehicleDetailsContainerVM,
    private val vehicleInteractor: FleetRepository,
    private val tripInteractor: TripInteractor,
    private val pelrarioInteractor: ClipDataSource,
    private val timeoutMillis: Long,
    private val userMeasurementUnit: UserMeasurementUnit
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Read once at construction and used as the fallback text for every missing value in the info
     * card and the IMEI.
     */
    private val placeholder = context.getString(R.string.placeholder)

    /**
     * Markers are compared by status and position, so a new selection with the same marker state
     * does not fetch the polyline again; mapLatest cancels an unfinished fetch when a newer marker
     * arrives.
     */
    private val vehicleOverviewMapFlow = vehicleDetailsContainerVM.selectedVehicle
        .filterNotNull()
        .map { it.toVehicleMarker(true) }
        .distinctUntilChangedBy { marker -> marker?.let { Pair(it.status, it.position) } }
        .mapLatest { marker ->
            if (marker == null) return@mapLatest null
            // Only moving or idling markers carry a trip id, so every other status skips the
            // network call and gets no route.
            val tripId = (marker.status as? VehicleMarkerStatus.Moving)?.currentTripId ?: (marker.status as? VehicleMarkerStatus.Idling)?.currentTripId
            val (points, heading) = if (tripId == null) {
                Pair(emptyList<LatLng>(), null)
            } else {
                // Success decodes the encoded polyline and converts the heading; Idle gives no
                // route; Failure is reported through handleError and also gives no route.
                when (val result = vehicleInteractor.getTripPolyline(marker.vehicleId, tripId)) {
                    is LoadState.Success -> try {
                        Pair(
                            PolyUtil.decode(result.value.polyline),
                            HeadingHelper.getHeadingValue(result.value.heading)
                        )
                    } catch (e: Exception) {
                        // A decode or heading conversion that throws is treated as no route
                        // instead of ending the flow.
                        Pair(emptyList<LatLng>(), null)
                    }
                    LoadState.Idle -> Pair(emptyList<LatLng>(), null)
                    is LoadState.Failure -> {
                        handleError(result.cause, emptyList<LatLng>())
                        Pair(emptyList<LatLng>(), null)
                    }
                }
            }
            // With a route, the marker is moved onto its last point, so with a three-point route
            // the icon sits on the third point rather than on the reported position.
            if (points.isNotEmpty()) {
                val lastPoint = points.last()
                val icon = marker.status
                // Only a moving VehicleMapMarker has its heading replaced, and it keeps its trip
                // id; a null heading becomes 0f. Other VehicleMapMarker instances are only moved,
                // and any other marker type is passed on unchanged.
                val updatedMarker = if (marker is VehicleMapMarker && icon is VehicleMarkerStatus.Moving) {
                    marker.copy(latLng = lastPoint, status = VehicleMarkerStatus.Moving(heading ?: 0f, icon.currentTripId))
                } else {
                    (marker as? VehicleMapMarker)?.copy(latLng = lastPoint) ?: marker
                }
                VehicleMapOverview(updatedMarker, points)
            } else {
                VehicleMapOverview(marker, points)
            }
        }

    /**
     * Equal consecutive overviews are dropped before posting, so an unchanged route does not
     * redraw the map.
     */
    val vehicleOverviewMap = CoroutineLiveData<VehicleMapOverview?>(viewModelScope) { liveData ->
        vehicleOverviewMapFlow.flowOn(ioContext).distinctUntilChanged().retryClientNetworkExceptions(timeoutMillis)
            .collect { liveData.postValue(it) }
    }

    /**
     * Reduces each selection to its status, a pair of vehicle id and active trip id, and a last
     * location.
     */
    private val vehicleOverviewLocationFlow = vehicleDetailsContainerVM.selectedVehicle
        .filterNotNull()
        .mapLatest { item ->
            val vehicleStatus = item.vehicle.vehicleStatus
            val vehicleId = item.vehicle.vehicleId
            val tripId = item.vehicle.vehicle.f()
            // The trip id is kept only while enroute or idling; otherwise it is null and no trip
            // is fetched.
            val activeTripId = if (tripId == null ||
                vehicleStatus !is VehicleStatus.Enroute && vehicleStatus !is VehicleStatus.Idling
            ) null else tripId
            val location = item.vehicle.vehicle.l()
            // This rule is the opposite of the trip rule: a location is kept only when not enroute
            // or idling, so at most one of the two is non-null.
            val lastLocation = if (location != null &&
                (vehicleStatus !is VehicleStatus.Enroute && vehicleStatus !is VehicleStatus.Idling)
            ) location else null
            // Later deduplication keys on the trip pair and the location's a().a() only, so a
            // status change alone is dropped; for example, parked then offline at the same
            // location emits nothing new.
            Triple(vehicleStatus, Pair(vehicleId, activeTripId), lastLocation)
        }
        .distinctUntilChangedBy { (_, trip, location) -> Pair(trip, location?.a()?.a()) }
        .mapLatest { (vehicleStatus, trip, location) ->
            val (vehicleId, tripId) = trip
            // Syncing also lands here but never has a trip id, so it always shows the unknown
            // placeholder as its address.
            when (vehicleStatus) {
                is VehicleStatus.Syncing, is VehicleStatus.Idling, is VehicleStatus.Enroute -> {
                    var address = context.getString(R.string.placeholder_unknown)
                    // The address comes from the trip's start location when the fetch succeeds and
                    // that value is non-null; a failure is reported and the address stays unknown.
                    val result = if (tripId == null) null else tripInteractor.getTrip(vehicleId, tripId)
                    if (result is Resource.Success) {
                        val tripAddress = result.value.startLocation?.a()?.a()
                        if (tripAddress != null) {
                            address = tripAddress
                        }
                    } else if (result is Resource.Failure) {
                        handleError(result.cause, address)
                    }
                    LocationOverview.Moving(vehicleStatus, address)
                }
                is VehicleStatus.Parked, is VehicleStatus.Offline, is VehicleStatus.Unplugged ->
                    LocationOverview.Staying(vehicleStatus, location)
            }
        }

    /**
     * A Moving overview that differs from the value currently held switches mapState to ManualZoom
     * before it is posted; Staying overviews leave the map state unchanged.
     */
    val vehicleOverviewLocation = CoroutineLiveData<LocationOverview>(viewModelScope) { liveData ->
        vehicleOverviewLocationFlow.flowOn(ioContext).distinctUntilChanged().retryClientNetworkExceptions(timeoutMillis)
            .map { overview ->
                if (overview is LocationOverview.Moving && liveData.value != overview) {
                    setMapState(MapState.ManualZoom())
                }
                overview
            }
            .collect { liveData.postValue(it) }
    }

    /**
     * Unlike the other flows, this one is collected without a network retry.
     */
    private val vehicleOverviewInfoFlow = vehicleDetailsContainerVM.selectedVehicle
        .filterNotNull()
        .mapLatest { item ->
            val vehicle = item.vehicle
            val details = vehicle.vehicle.s()
            // True only when s() is present, its a() and b() are non-blank and its c() is
            // non-null; it decides which fallback text the color gets.
            val hasVehicleDetails = details != null &&
                !details.a().isNullOrBlank() &&
                !details.b().isNullOrBlank() &&
                details.c() != null
            val vehicleStatus = item.vehicle.vehicleStatus
            val isOffline = vehicleStatus is VehicleStatus.Offline
            // Values are drawn in the active color unless the vehicle is offline or unplugged.
            val valueColor = if (!isOffline && vehicleStatus !is VehicleStatus.Unplugged) R.color.filter_option_text_active else R.color.overview_value_inactive
            // Assigned summaries show the driver's name and image; any other item shows the
            // unassigned state.
            val driverInfo = if (item is VehicleItem.AssignedVehicleSummary) {
                VehicleOverviewInfo.DriverInfo.Assigned(item.driver.fullName(), item.driver.profileImageUrl)
            } else {
                VehicleOverviewInfo.DriverInfo.UnassignedDriver
            }
            val vehicleImageUrl = vehicle.vehicleImageUrl
            // Five rows in a fixed order: fuel, engine, recalls, battery and tires. The first four
            // are colored through toStatusColor from their status, while tires use the vehicle's
            // own color. The battery value gets the volts suffix appended, and a missing fuel,
            // recalls or battery value shows the placeholder instead.
            val systemStatuses = listOf(
                VehicleOverviewInfo.VehicleSystemStatus(
                    R.drawable.ic_alert_object,
                    toStatusColor(vehicle.fuelStatus),
                    R.string.overview_fuel_label,
                    vehicle.fuelLevelFormatted ?: placeholder,
                    valueColor
                ),
                VehicleOverviewInfo.VehicleSystemStatus(
                    R.drawable.ic_alert_dtc,
                    toStatusColor(vehicle.engineStatus),
                    R.string.overview_engine_label,
                    vehicle.DTCCount.toString(),
                    valueColor
                ),
                VehicleOverviewInfo.VehicleSystemStatus(
                    R.drawable.ic_alert_vehicle,
                    toStatusColor(vehicle.recallsStatus),
                    R.string.overview_recalls_label,
                    vehicle.recallCount?.toString() ?: placeholder,
                    valueColor
                ),
                VehicleOverviewInfo.VehicleSystemStatus(
                    R.drawable.ic_alert_timeline,
                    toStatusColor(vehicle.batteryStatus),
                    R.string.overview_battery_label,
                    vehicle.getBatteryValueFormatted(VoltageUnit.VOLTS)?.plus(context.getString(R.string.overview_volts_suffix))
                        ?: placeholder,
                    valueColor
                ),
                VehicleOverviewInfo.VehicleSystemStatus(
                    R.drawable.ic_overview_tires,
                    vehicle.tireAnalysisStatusColor,
                    R.string.overview_tires_label,
                    context.getString(vehicle.tireAnalysis.label),
                    valueColor
                )
            )
            val vehicleDisplayName = vehicle.vehicleDisplayName
            // A blank display name, including an empty one, shows the unknown string.
            val displayName = if (vehicleDisplayName.isBlank()) context.getString(R.string.placeholder_unknown) else vehicleDisplayName
            val vehicleNameExist = vehicle.isVehicleNameExist
            val vin = vehicle.vehicle.k() ?: placeholder
            val odometer = vehicle.getOdometerValueFormatted(userMeasurementUnit.distanceUnit) ?: placeholder
            val licensePlate = vehicle.vehicle.q() ?: placeholder
            val pelrarioId = vehicle.pelrarioId ?: placeholder
            // A missing color shows the upper-cased "not set" text when the vehicle details are
            // complete, and the unknown text otherwise.
            val color = vehicle.color ?: if (hasVehicleDetails) {
                context.getString(R.string.overview_color_not_set).uppercase()
            } else {
                context.getString(R.string.placeholder_unknown)
            }
            val vehicleState = when (vehicleStatus) {
                is VehicleStatus.Enroute -> {
                    val speed = vehicle.vehicle.o()
                    val speedText = speed?.let {
                        // The unit comes from g(), or else from SpeedUnit.fromKey(a()), and the
                        // value from d(), or else b(). If o() is null or either part is still
                        // null, the label formats 0 in kilometers per hour.
                        Pair(it.g() ?: SpeedUnit.fromKey(it.a()), it.d() ?: it.b())
                            .takeIf { (unit, value) -> unit != null && value != null }
                    }?.let { (unit, value) ->
                        userMeasurementUnit.formatSpeed(value!!, unit!!)
                    } ?: userMeasurementUnit.formatSpeed(0f, SpeedUnit.KILOMETERS_PER_HOUR)
                    VehicleOverviewInfo.StatusLabel.LiteralLabel(ResponseUtils.statusResourceId(vehicleStatus), speedText)
                }
                is VehicleStatus.Idling, is VehicleStatus.Unplugged, is VehicleStatus.Parked, is VehicleStatus.Offline -> {
                    val statusTextRes = ResponseUtils.statusResourceId(vehicleStatus)
                    // The other non-syncing statuses show the time since the status timestamp; a
                    // timestamp that does not parse falls back to the current time.
                    val date = DateFormatter.parseDate(vehicleStatus.timestamp)
                    VehicleOverviewInfo.StatusLabel.FormattedLabel(statusTextRes, relativeTimeOf(date ?: Date()))
                }
                is VehicleStatus.Syncing -> VehicleOverviewInfo.StatusLabel.DefaultLabel
            }
            val make = vehicle.vehicle.s()?.a()
            val model = vehicle.vehicle.s()?.b()
            val year = vehicle.vehicle.s()?.c().toString()
            val fleetId = vehicle.fleetIds[0]
            val id = vehicle.id
            // The last two constructor arguments pass this flag and its negation.
            val isUnplugged = vehicleStatus is VehicleStatus.Unplugged
            VehicleOverviewInfo(
                driverInfo,
                vehicleImageUrl,
                systemStatuses,
                displayName,
                vehicleNameExist,
                vin,
                odometer,
                licensePlate,
                pelrarioId,
                color,
                hasVehicleDetails,
                vehicleState,
                make,
                model,
                year,
                fleetId,
                id,
                !isUnplugged,
                isUnplugged
            )
        }

    /**
     * Every distinct info also becomes the container's vehicleTitle.
     */
    val vehicleOverviewInfo = CoroutineLiveData<VehicleOverviewInfo>(viewModelScope) { liveData ->
        vehicleOverviewInfoFlow.flowOn(ioContext).distinctUntilChanged().collect {
            liveData.postValue(it)
            vehicleDetailsContainerVM.vehicleTitle.value = it.displayName
        }
    }

    // Only passes a new image on when the color or the image url changes
    val vehicleImage = MediatorLiveData<VehicleOverviewInfo>().apply {
        addSource(
            vehicleOverviewInfo,
            DistinctObserver(this) { old: VehicleOverviewInfo?, new: VehicleOverviewInfo ->
                old?.carColor == new.carColor && old?.vehicleImageUrl == new.vehicleImageUrl
            }
        )
    }.map { it.vehicleImageUrl }

    /**
     * Emits on every info change, even when the status list itself is unchanged.
     */
    val vehicleSystemStatuses = vehicleOverviewInfo.map { overviewInfo -> overviewInfo.vehicleSystemStatuses }

    /**
     * The device is fetched again only when pelrarioId changes.
     */
    private val vehicleImeiFlow = vehicleDetailsContainerVM.selectedVehicle
        .filterNotNull()
        .distinctUntilChangedBy { it.vehicle.pelrarioId }
        .mapLatest { item ->
            // An all-zero id stands for no device
            val pelrarioId = item.vehicle.pelrarioId?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
            // A missing or filtered id makes the result null and falls to the placeholder. Success
            // with a null IMEI also shows the placeholder, and a failure is reported before
            // showing it.
            when (val result = pelrarioId?.let { pelrarioInteractor.getPelrarioById(it) }) {
                is Resource.Success -> result.value.imei ?: placeholder
                is Resource.Failure -> {
                    handleError(result.cause, placeholder)
                    placeholder
                }
                else -> placeholder
            }
        }

    /**
     * Unlike the map and location flows, no distinctUntilChanged is applied here.
     */
    val vehicleImei = CoroutineLiveData<String>(viewModelScope) { liveData ->
        vehicleImeiFlow.flowOn(ioContext).retryClientNetworkExceptions(timeoutMillis)
            .collect { liveData.postValue(it) }
    }

    /**
     * Starts as animated auto zoom at level 16; after that it is changed through setMapState,
     * which the location flow calls with ManualZoom.
     */
    internal val mutableMapState = MutableStateFlow<MapState>(MapState.AutoZoom(true))
    val mapState: StateFlow<MapState> = mutableMapState

    fun setMapState(state: MapState) {
        mutableMapState.value = state
    }

    /**
     * The animate argument of each subclass is stored as autoZoom, and ManualZoom keeps the
     * default zoom level of 16.
     */
    sealed class MapState(val autoZoom: Boolean = true, val zoomLevel: Float = 16f) {
        class AutoZoom(animate: Boolean = true, zoom: Float = 16f) : MapState(animate, zoom)
        class ManualZoom(animate: Boolean = true) : MapState(animate)
    }
}
