/*
 * Builds the admin dashboard state by combining the latest fleet vehicles, the selected filter
 * groups and the home screen's selected vehicle into map markers, a camera mode, a trip polyline
 * for the selected vehicle and a one-time zoom list per fleet. Vehicle data flows from
 * vehiclesStateService into a step that re-syncs the home selection, then into filtering, then
 * into markers that the selected trip polyline can reposition. Two mutable maps, vehiclesById and
 * notificationsByCard, are rebuilt from the latest emissions, and selectVehicle and the card
 * handlers read them. So those handlers only find entries once vehicles have been collected or
 * updateNotifications has run. Notification cards come from a polling loop that
 * startNotificationsListening launches and stopNotificationListening cancels.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.alerts2.AlertsInteractor
import app.camera.CameraMode
import app.filter.FiltersRepository
import app.fleet.marker.VehicleMarkerStatus
import map.marker.VehicleMapMarker
import io.moj.mobile.android.fleet.library.mapManager.vehicle.mapper.toVehicleMarker
import app.navigation.directions.ActionAdminHomeToAlertsNested
import app.navigation.NavAction
import notifications2.NotificationRepository
import app.notification.cards.NotificationCard
import app.outcome.ViewState
import io.moj.mobile.android.fleet.library.appReview.domain.interactor.AppReviewInteractor
import app.state.ErrorResult
import app.state.LoadState
import app.state.Resource2
import app.navigation.directions.AdminHomeToAlertDetailsAction
import app.outcome.Outcome
import app.util3.HeadingHelper
import com.google.maps.android.PolyUtil
import coroutines.CoroutineContextProvider
import app.observe.SingleLiveEvent
import app.util3.simpleClassName
import summary.CompoundFleetedVehicle
import app.vehicle.FleetRepository
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsParams
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.filter.utils.refreshWithData
import io.moj.mobile.android.fleet.feature.admin.notifications.domain.AdminNotification
import io.moj.mobile.android.fleet.feature.admin.notifications.domain.GroupedNotification
import io.moj.mobile.android.fleet.feature.admin.notifications.domain.VehicleEventNotification
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetedVehiclesStateService
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import logging.AppLogger
import tracking.trackEvent
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import app.util3.simpleClassName

/**
 * Most derived flows are shared with SharingStarted.Lazily in viewModelScope, so upstream work
 * starts on the first collection and then runs until the scope ends. refreshIntervalMs serves both
 * as the notification polling interval and as the delay before a retry.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AdminDashboardVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val homeViewModel: AdminHomeViewModel,
    internal val vehicleInteractor: FleetRepository,
    internal val notificationsInteractor: NotificationRepository,
    private val refreshIntervalMs: Long,
    internal val analytic: Analytic,
    filtersRepository: FiltersRepository,
    internal val appReviewInteractor: AppReviewInteractor,
    fleetStateService: AdminFleetStateService,
    vehiclesStateService: AdminFleetedVehiclesStateService,
    private val alertsInteractor: AlertsInteractor,
) : BaseViewModel(coroutineContextProviderInterface) {

    sealed class MapEvent {
        object Clear : MapEvent()
    }

    /**
     * ReviewRequested goes out through alertsNavigationEvents, so collectors of that flow receive
     * both NavAction and ReviewEvent values.
     */
    sealed class ReviewEvent {
        object ReviewRequested : ReviewEvent()
    }

    /**
     * Idle means there is nothing to draw. PolyAvailableState carries the decoded trip points plus
     * the heading used to rotate a moving marker.
     */
    sealed class PolylineState {
        object Idle : PolylineState()

        data class PolyAvailableState(
            val vehicleId: String,
            val headingRotationDegree: Float,
            val points: List<LatLng>,
        ) : PolylineState()
    }

    /**
     * Holds the running notification listener so that a new start or a stop can cancel it.
     */
    private var job: Job? = null

    /**
     * Once true, updateAlertsPreferences makes no further settings calls. A failed call leaves it
     * false, so the next listening start asks again.
     */
    private var alertsEnabled = false

    /**
     * Keyed by fleetedVehicle.vehicleId and replaced on every vehicle emission. A non-success
     * state makes it empty.
     */
    internal var vehiclesById: Map<String, CompoundFleetedVehicle> = emptyMap()
    /**
     * Maps each displayed card back to its source notification. Cards act as keys, so if two
     * notifications build equal cards, only the later one stays.
     */
    private var notificationsByCard: Map<NotificationCard, AdminNotification> = emptyMap()

    internal val selectedVehicle: SharedFlow<CompoundFleetedVehicle?> = homeViewModel.selectedVehicleSelections

    private val selectedVehicleMarker = selectedVehicle
        .map { it?.toVehicleMarker(true) }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Reloads the trip only when the marker status differs from the previous one, not on every
     * vehicle update. mapLatest cancels a load still in flight when a newer status arrives.
     */
    internal val selectedVehicleTripPolyline: StateFlow<PolylineState> = selectedVehicle
        .map { it?.toVehicleMarker(true) }
        .distinctUntilChangedBy { it?.status }
        .mapLatest { marker ->
            val status = marker?.status
            // Only a Moving or Idling status with a trip id loads a trip. A null marker and every
            // other status give Idle.
            when {
                marker == null -> PolylineState.Idle
                status is VehicleMarkerStatus.Moving && status.currentTripId != null ->
                    loadTripPolyline(status.currentTripId, marker.vehicleId)

                status is VehicleMarkerStatus.Idling && status.currentTripId != null ->
                    loadTripPolyline(status.currentTripId, marker.vehicleId)

                else -> PolylineState.Idle
            }
        }
        .onEach {
            AppLogger.DEFAULT.logFine(
                this.simpleClassName(),
                "Selected vehicle polyline status: $it",
                null,
            )
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PolylineState.Idle)

    // Keeps the selected vehicle in the home screen in sync with the latest fleet data.
    private val compoundFleetedVehicles = vehiclesStateService.vehicles.onEach { result ->
        if (result is ViewState.SuccessState) {
            // Loading or error states, and a success with a null result, pass through without
            // touching the selection.
            val currentVehicles = result.result ?: return@onEach
            // first() suspends until the home view model's flow delivers one value.
            val selectedId = selectedVehicle.first()?.fleetedVehicle?.id
            // If no vehicle in the new list matches, null is passed on below, which clears the
            // home selection.
            val currentSelectedVehicle = currentVehicles.find {
                it.fleetedVehicle.id == selectedId
            }
            AppLogger.DEFAULT.logFine(
                this.simpleClassName(),
                "Updated selected vehicle status: ${currentSelectedVehicle?.fleetedVehicle?.vehicleStatus}",
                null,
            )
            homeViewModel.updateSelectedVehicle(currentSelectedVehicle)
        }
    }

    /**
     * Non-success states become an empty list, so filtering still runs and the map empties while
     * loading or after an error. Rebuilding vehiclesById here keeps selectVehicle lookups in step
     * with the markers.
     */
    private val _filteredVehicles = combine(
        compoundFleetedVehicles.map { result ->
            val vehicles = (result as? ViewState.SuccessState)?.result.orEmpty()
            vehiclesById = vehicles.associateBy { it.fleetedVehicle.vehicleId }
            vehicles
        },
        SelectedFilterGroupFlow(filtersRepository.filters),
    ) { vehicles, groups -> FilteredVehiclesCombiner().combine(vehicles, groups) }

    // Moves the selected vehicle's marker to the latest point of its loaded trip polyline.
    private val _mapMarkers = combine(
        VehicleMarkerListFlow(_filteredVehicles, this),
        selectedVehicleTripPolyline,
    ) { markers: List<VehicleMarker>?, polyline ->
        if (polyline is PolylineState.PolyAvailableState) {
            // The last decoded point is taken as the vehicle's current position. For trip points
            // [A, B, C], the selected marker moves to C.
            val position = polyline.points.lastOrNull()
            if (position != null) {
                return@combine markers?.map { marker ->
                    if (marker is VehicleMapMarker && marker.vehicleId == polyline.vehicleId) {
                        val status = marker.status
                        // A moving marker also takes the trip heading but keeps its own
                        // currentTripId. Other statuses change position only.
                        if (status is VehicleMarkerStatus.Moving) {
                            marker.copy(
                                latLng = position,
                                status = VehicleMarkerStatus.Moving(polyline.headingRotationDegree, status.currentTripId),
                            )
                        } else {
                            marker.copy(latLng = position)
                        }
                    } else {
                        marker
                    }
                }
            }
        }
        // Reached when there is no available polyline or it has no points, leaving the markers as
        // built.
        markers
    }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Null becomes an empty list and repeated equal lists are dropped. asLiveData keeps the
     * upstream active for 5000 ms after the last observer leaves.
     */
    val mapMarkers = _mapMarkers
        .map { it.orEmpty() }
        .distinctUntilChanged()
        .asLiveData(mainContext, 5000L)

    /**
     * Emits the marker positions to zoom to once for each newly loaded fleet.
     */
    val initialZoomLatLngListForFleet = SingleLiveEvent<List<LatLng>>().apply {
        var lastFleetId: String? = null
        // Only successful fleet outcomes with a changed id pass. Each new fleet id first clears
        // the selection, then flatMapLatest switches to the marker lists for that fleet.
        val sourceFlow = fleetStateService.state
            .map { (it as? Outcome.Success)?.result?.id }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { selectVehicle(null) }
            .flatMapLatest { fleetId ->
                _mapMarkers.filterNotNull().map { markers -> fleetId to markers }
            }
        // A timeout of 0 stops this source as soon as the event loses its observers.
        addSource(
            sourceFlow
                .map { (fleetId, markers) -> fleetId to markers.map { it.position } }
                .asLiveData(mainContext, 0L)
        ) { (fleetId, latLngs) ->
            // Zoom only once per fleet.
            if (fleetId != lastFleetId) {
                lastFleetId = fleetId
                value = latLngs
            }
        }
    }

    /**
     * Exposes the same vehicle results, including the selection re-sync side effect, starting from
     * Loading.
     */
    val vehicleStatuses = compoundFleetedVehicles
        .stateIn(viewModelScope, SharingStarted.Lazily, ViewState.Loading)

    /**
     * Starts as an empty list so observers see no cards before the first update.
     */
    private val notificationCardsLiveData = MutableLiveData<List<NotificationCard>>().apply {
        value = emptyList()
    }
    val notificationCards: LiveData<List<NotificationCard>> = notificationCardsLiveData

    /**
     * Written from outside the class. Its value when this object is built becomes cameraMode's
     * initial value.
     */
    internal val filterState = MutableStateFlow<CameraMode>(CameraMode.ZoomToFitDefault(0))

    val cameraMode = refreshWithData(filterState, _mapMarkers, selectedVehicleTripPolyline)
        .flowOn(mainContext)
        .stateIn(viewModelScope, SharingStarted.Lazily, filterState.value)

    /**
     * With no replay configured, an event emitted while nothing collects is not delivered to later
     * collectors.
     */
    val alertsNavigationEvents = MutableSharedFlow<Any>()

    /**
     * Runs the eligibility check on mainContext; when it returns false nothing is emitted, recorded
     * or tracked.
     */
    fun requestAppReview() {
        launchCoroutine {
            val canShow = withContext(mainContext) { appReviewInteractor.canShowAppReview() }
            if (!canShow) return@launchCoroutine
            alertsNavigationEvents.emit(ReviewEvent.ReviewRequested)
            // Recorded only after the emit has returned, and only when the check allowed the
            // prompt.
            appReviewInteractor.recordAppReviewShown()
            analytic.trackEvent(Event.IN_APP_REVIEW_PROMPT_DISPLAYED)
        }
    }

    /**
     * A null id clears the selection. An id missing from vehiclesById returns without changing it.
     * The tap is tracked before the lookup, so it is also tracked for unknown ids and for the null
     * call made on each fleet change.
     */
    fun selectVehicle(vehicleId: String?) {
        launchCoroutine {
            analytic.trackEvent(Event.MAP_VEHICLE_TAP)
            val vehicle = when {
                vehicleId != null -> {
                    vehiclesById[vehicleId] ?: return@launchCoroutine
                }

                else -> null
            }
            homeViewModel.selectVehicle(vehicle)
        }
    }

    /**
     * Dismissed clears every card locally. Error only logs, so the current cards stay.
     */
    fun dismissAllNotifications() {
        launchCoroutine {
            analytic.trackEvent(Event.CAROUSEL_DISMISS)
            withContext(mainContext) {
                notificationsInteractor.dismissAll()
            }.also {
                when (it) {
                    is ErrorResult.Dismissed -> {
                        updateNotifications(emptyList())
                    }

                    is ErrorResult.Error -> {
                        AppLogger.DEFAULT.logFine(
                            this.simpleClassName(),
                            "Error on notifications dismiss",
                            it.cause
                        )
                    }
                }
            }
        }
    }

    fun dismissNotification(notificationCard: NotificationCard) {
        launchCoroutine {
            analytic.trackEvent(Event.CAROUSEL_DISMISS)
            dismissNotificationInternal(notificationCard)
        }
    }

    /**
     * A card missing from notificationsByCard fails with error(). Both known notification types
     * are dismissed before the navigation event is emitted. Any other type does nothing.
     */
    fun openNotificationCard(card: NotificationCard) {
        launchCoroutine {
            val notification = notificationsByCard[card] ?: error("Notification card wasn't found in backed notifications...")
            if (notification is VehicleEventNotification) {
                dismissNotificationInternal(card)
                alertsNavigationEvents.emit(NavAction.To(AdminHomeToAlertDetailsAction(notification.alertDetailsDTO, 0)))
            } else if (notification is GroupedNotification) {
                dismissNotificationInternal(card)
                val params = AdminAlertsParams(selectedFleetId = notification.fleetInfo.fleetId)
                alertsNavigationEvents.emit(NavAction.To(ActionAdminHomeToAlertsNested(params, 0)))
            }
        }
    }

    // The header of the notification cards opens the alerts of all fleets.
    fun openNotificationDashboard() {
        launchCoroutine {
            alertsNavigationEvents.emit(NavAction.To(ActionAdminHomeToAlertsNested(AdminAlertsParams(selectedFleetId = null), 0)))
        }
    }

    /**
     * An unknown card is ignored. Success replaces the cards with the returned list, Idle clears
     * them, and Failure only logs, keeping the current cards.
     */
    private suspend fun dismissNotificationInternal(
        card: NotificationCard,
    ) {
        notificationsByCard[card]?.let {
            withContext(mainContext) {
                notificationsInteractor.dismissNotification(it)
            }.also { loadState ->
                when (loadState) {
                    is LoadState.Success -> updateNotifications(loadState.value)
                    is LoadState.Idle -> updateNotifications(emptyList())
                    is LoadState.Failure -> {
                        AppLogger.DEFAULT.logFine(
                            this.simpleClassName(),
                            "Error on notification dismiss",
                            loadState.cause
                        )
                    }
                }
            }
        }
    }

    /**
     * Skips the call once settings have loaded successfully. Only Success sets the flag.
     */
    private suspend fun updateAlertsPreferences() {
        if (alertsEnabled) return
        val result = withContext(mainContext) {
            alertsInteractor.getAlertsSettings(true)
        }
        alertsEnabled = when (result) {
            is Resource2.Success -> true
            is Resource2.Failure -> false
        }
    }

    /**
     * PolyUtil.decode turns the encoded polyline string into LatLng points. A non-success load or
     * an empty decode gives Idle, and a heading that HeadingHelper cannot read becomes 0f.
     */
    private suspend fun loadTripPolyline(tripId: String, vehicleId: String): PolylineState =
        withContext(mainContext) {
            val trip = (vehicleInteractor.getTripPolyline(vehicleId, tripId) as? LoadState.Success)?.value
            val points = trip?.let { PolyUtil.decode(it.polyline) }.orEmpty()
            if (trip == null || points.isEmpty()) {
                PolylineState.Idle
            } else {
                PolylineState.PolyAvailableState(vehicleId, HeadingHelper.getHeadingValue(trip.heading) ?: 0f, points)
            }
        }

    /**
     * Notification types other than the two handled ones are dropped, both from the cards and from
     * the lookup map. Setting LiveData.value must happen on the main thread.
     */
    fun updateNotifications(list: List<AdminNotification>) {
        val cards = list.mapNotNull {
            val card = when (it) {
                is VehicleEventNotification -> NotificationCard.VehicleEventNotificationCard(
                    it.fleetInfo.fleetName.orEmpty(),
                    it.timelineSummary.orEmpty(),
                    it.vehicleImageUrl,
                    it.riskSeverity
                )

                is GroupedNotification -> NotificationCard.GroupedNotificationCard(
                    fleetName = it.fleetInfo.fleetName.orEmpty(),
                    notificationsCount = it.notificationList.size,
                    riskSeverity = it.riskSeverity
                )

                else -> null
            }
            card?.let { notificationCard -> notificationCard to it }
        }
        // Replaces the whole lookup map, so cards that are no longer shown can no longer be opened
        // or dismissed.
        notificationsByCard = cards.associate { it.first to it.second }
        notificationCardsLiveData.value = cards.map { it.first }
    }

    /**
     * job is reassigned synchronously, so a second quick call captures the first call's job.
     * Cancelling and joining it before starting means only one polling loop runs at a time.
     */
    fun startNotificationsListening() {
        val previousJob = job
        job = viewModelScope.launch {
            previousJob?.cancelAndJoin()

            // A child of job, so cancelling job also cancels polling and any pending retry delay.
            launch {

                updateAlertsPreferences()
                (
                    notificationsInteractor.getNotificationsFlow(refreshIntervalMs)
                        .distinctUntilChanged()
                        .flowOn(mainContext)
                        // Keeps retrying after a delay, except when the call was rejected as unauthorized
                        .retry { exception ->
                            AppLogger.error(
                                this@launch.simpleClassName(), "Caught exception on notifications flow", exception)
                            // An unauthorized HTTP failure ends retrying, and the exception then
                            // reaches ignoreUnAuthExceptions.
                            if (exception is NetworkException.HttpCallException && exception.isUnauthorized) {
                                false
                            } else {
                                // Waits one refresh interval before resubscribing. With a 30000 ms
                                // interval, a failure at time t restarts polling at t + 30 s.
                                delay(refreshIntervalMs)
                                true
                            }
                        }
                ).ignoreUnAuthExceptions()
                    .collect(::updateNotifications)
            }
        }
    }

    /**
     * Cancels without joining, so the loop may still be finishing when job is set to null.
     */
    fun stopNotificationListening() {
        viewModelScope.launch {
            job?.cancel()
            job = null
        }
    }
}
