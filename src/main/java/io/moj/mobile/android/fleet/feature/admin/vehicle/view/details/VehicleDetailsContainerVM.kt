/*
 * ViewModel behind the admin vehicle details screen. It loads one fleeted vehicle from
 * FleetRepository, looks up its device through ClipDataSource, and then publishes the vehicle, its
 * title and the list of tab destinations. A bound AdminUpdateService connection feeds later
 * updates for the selected vehicle back through the same publishing path. Switching vehicles goes
 * through loadCompoundFleetedVehicle, which rewrites selectedVehicleId and announces the new id on
 * vehicleIdFlow. The remaining members build the vehicle picker list and send navigation to the
 * assign-driver and edit screens.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import devicedomain.DeviceInteractor as ClipDataSource
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.java.sdk.model.values.HardwareType
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.data.service.AdminUpdateService
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver.LorleViaDriverParams
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.fleetVehiclesList.FleetVehiclePickVO
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.lifecycle3.ResultLiveData
import logging.AppLogger
import nav.VehicleDetailsToAssignDriverArgs
import nav.VehicleDetailsToEditArgs
import app.navigation.NavAction
import summary.CompoundFleetedVehicle
import app.state.LoadState
import app.state.Resource2
import app.util3.simpleClassName as logTag
import coroutines.CoroutineContextProvider
import app.vehicle.FleetRepository
import java.io.PrintWriter
import java.io.StringWriter

class VehicleDetailsContainerVM(private val context: Context,
                                val fleetId: String,
                                fleetedVehicleId: String,
                                startVehicleTitle: String,
                                coroutineContextProviderInterface: CoroutineContextProvider,
                                private val vehicleInteractor: FleetRepository,
                                private val pelrarioInteractor: ClipDataSource,
                                private val fleetName: String?
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Tabs the screen can show. timelineOptions holds them as an ordered list.
     */
    sealed class Destination {
        object Overview: Destination()
        data class Trips(val options: TimelineBootstrapOptions.AdminVehicle): Destination()
        data class LiveView(val fleetId: String, val fleetVehicleId: String, val fleetName: String?): Destination()
    }
    private val _vehicle = ResultLiveData<CompoundFleetedVehicle>()
    val vehicle = _vehicle

    /**
     * Set only together with _vehicle, once the device lookup succeeds or is skipped. It stays
     * null until then, and the service collector checks it before applying updates.
     */
    private val _selectedVehicle = MutableStateFlow<CompoundFleetedVehicle?>(null)
    val selectedVehicle: kotlinx.coroutines.flow.StateFlow<CompoundFleetedVehicle?> = _selectedVehicle

    private val _vehicleTitle = MutableLiveData(startVehicleTitle)
    val vehicleTitle = _vehicleTitle

    /**
     * Gets an id only when a load switches to a different vehicle and succeeds. As a SharedFlow
     * with no replay, a collector that subscribes later does not receive ids emitted before it
     * subscribed.
     */
    private val vehicleIdFlowData = MutableSharedFlow<String>()
    val vehicleIdFlow = vehicleIdFlowData

    /**
     * Overwritten at the start of every load, before the fetch finishes. The service filter and
     * the picker's selected flag both read it.
     */
    var selectedVehicleId: String = fleetedVehicleId

    private val _fleetVehicleList =  MutableLiveData<List<FleetVehiclePickVO>>()
    val fleetVehicleList = _fleetVehicleList

    private val _fleetVehicleListLoading = MutableLiveData<Boolean>().apply { value = false }
    val fleetVehicleListLoading = _fleetVehicleListLoading

    val timelineOptions = MutableStateFlow<List<Destination>>(emptyList())

    /**
     * True between onServiceConnected and onServiceDisconnected.
     */
    private var serviceBound = false
    val serviceConnection = UpdateConnection()

    /**
     * Holds the service binder and at most one running collection job.
     */
    inner class UpdateConnection : ServiceConnection {
        private var updateCommunicator: AdminUpdateService.Binder? = null
        val binder get() = updateCommunicator
        private var job: Job? = null

        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            serviceBound = true
            // Cancels any earlier collection first, so a reconnect leaves only one collector.
            job?.cancel()
            job = null
            updateCommunicator = (service as AdminUpdateService.Binder)
            job = launchScoped {
                (updateCommunicator as AdminUpdateService.Binder).service.compoundVehiclesFlow().map {
                    // Keeps only the update for the selected vehicle in this fleet. Example: with
                    // selectedVehicleId "v2" and updates [v1, v2], v2 passes only if its fleetIds
                    // contain fleetId. A null list or no match maps to null.
                    it?.firstOrNull { updatedVehicle ->
                        updatedVehicle.vehicle.id == selectedVehicleId && updatedVehicle.vehicle.fleetIds.contains(fleetId)
                    }
                }.flowOn(mainContext).collect { vehicle ->
                    if(vehicle != null && _selectedVehicle.value != null) {
                        setCompoundFleetedVehicle(vehicle) }
                }
            }
        }

        // Stops collecting and drops the binder, so no further updates are applied until the next
        // connect.
        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            job?.cancel()
            job = null
            updateCommunicator = null
        }
    }

    init {
        loadCompoundFleetedVehicle(selectedVehicleId)
    }

    /**
     * Publishes the vehicle and its tab list. With no pelrarioId the clip lookup is skipped and only
     * Overview and Trips are offered; a failed lookup reports an error and leaves the previous
     * vehicle and tabs as they were.
     */
    private suspend fun setCompoundFleetedVehicle(compoundFleetedVehicle: CompoundFleetedVehicle) {

        // Runs the lookup on the IO context. The result is null when the vehicle has no
        // pelrarioId, which selects the null branch below.
        val pelrarioDeviceResult = withContext(ioContext) {
            compoundFleetedVehicle.vehicle.pelrarioId?.let {
                pelrarioInteractor.getPelrarioById(it)
            }
        }
        when (pelrarioDeviceResult) {
            is Resource2.Success -> {
                val pelrarioDevice = pelrarioDeviceResult.value
                // setData republishes even when an equal vehicle is already held, so service
                // updates always reach observers.
                _vehicle.setData(compoundFleetedVehicle)
                _selectedVehicle.value = compoundFleetedVehicle
                // LiveView is added only for Obd2Calverel hardware, giving Overview, Trips,
                // LiveView; any other hardware type gets just the first two.
                val isCarCalverel = pelrarioDevice.hardwareType == HardwareType.Obd2Calverel
                val timelineOptions = mutableListOf<Destination>(Destination.Overview)
                timelineOptions.add(Destination.Trips(TimelineBootstrapOptions.AdminVehicle(fleetId, compoundFleetedVehicle.vehicle.id)))
                if(isCarCalverel) {
                    timelineOptions.add(Destination.LiveView(fleetId, compoundFleetedVehicle.vehicle.id, fleetName))
                }
                // timelineOptions is a StateFlow, so a list equal to the current one is not
                // redelivered. Destination entries are data classes or an object, which makes
                // lists for the same vehicle compare equal.
                this.timelineOptions.emit( timelineOptions)
            }
            null -> {
                _vehicle.setData(compoundFleetedVehicle)
                _selectedVehicle.value = compoundFleetedVehicle
                timelineOptions.emit(listOf(Destination.Overview, Destination.Trips(TimelineBootstrapOptions.AdminVehicle(fleetId, compoundFleetedVehicle.vehicle.id))))
            }

            is Resource2.Failure -> _vehicle.setError(pelrarioDeviceResult.cause)
        }
    }

    /**
     * Does nothing when no vehicle data is held.
     */
    fun assignDriver() {
        launchCoroutine {
            vehicle.getData()?.vehicle?.let {
                navigate(
                    VehicleDetailsToAssignDriverArgs(LorleViaDriverParams(fleetId,
                        it.id), 0))
            }
        }
    }

    /**
     * The title falls back to the default vehicle name when the display name is null or blank,
     * e.g. "  " becomes the default string.
     */
    fun editVehicle() {
        launchCoroutine {
            vehicle.getData()!!.vehicle.let {
                navigationEvents.setValue(NavAction.To(VehicleDetailsToEditArgs(
                    fleetId,
                    selectedVehicleId,
                    it.vehicleDisplayName?.takeIf { it.isNotBlank() } ?: context.getString(R.string.default_vehicle_name),
                    it.vehicleId, 0
                )))
            }
        }
    }

    /**
     * Idle and Failure both clear the list to empty and end loading. Each item is marked selected
     * when its id equals selectedVehicleId: for ids a, b, c with b selected, only b is flagged.
     */
    fun getFleetVehicleList() {
        launchCoroutine {
            _fleetVehicleListLoading.value = true
            val vehicleResult = withContext(ioContext) {
                vehicleInteractor.getCompoundFleetedVehicles(fleetId, true)
            }
            when (vehicleResult) {
                LoadState.Idle -> {
                    _fleetVehicleListLoading.value = false
                    _fleetVehicleList.value = emptyList()
                }
                is LoadState.Success -> {
                    _fleetVehicleListLoading.value = false
                    _fleetVehicleList.value = vehicleResult.value.map { it.vehicle }.map { vehicle ->
                        FleetVehiclePickVO(
                            vehicle.id,
                            vehicle.vehicleDisplayName?.takeIf { it.isNotBlank() } ?: context.getString(R.string.default_vehicle_name),
                            vehicle.id == selectedVehicleId
                        )
                    }
                }
                is LoadState.Failure -> {
                    _fleetVehicleListLoading.value = false
                    _fleetVehicleList.value = emptyList()
                }
            }
        }
    }

    /**
     * Puts _vehicle into loading state first. Idle becomes VehicleNotFoundException, and a Failure
     * is logged and its cause published. Both return early, so vehicleIdFlow gets the id only
     * after a successful load.
     */
    fun loadCompoundFleetedVehicle(vehicleId: String, forceReload : Boolean = false) {
        launchCoroutine {
            _vehicle.setLoading()
            // Must be computed before the next line overwrites selectedVehicleId. Example: from
            // "v1", loading "v2" gives true and later emits "v2"; loading "v1" again gives false
            // and emits nothing.
            val isChanged = selectedVehicleId != vehicleId
            selectedVehicleId = vehicleId
            withContext(ioContext) {
                vehicleInteractor.getCompoundFleetedVehicle(fleetId, selectedVehicleId, forceReload)
            }.let {
                when (it) {
                    is LoadState.Success -> {
                        it.value.vehicle.vehicle.distance?.value
                        val distanceUnitKey = it.value.vehicle.vehicle.distance?.unit?.key ?: DistanceUnit.MILES.key
                        val fleetedVehicleVehicleId: String = it.value.vehicle.vehicleId
                        // The title is set before the device lookup, so it updates even if that
                        // lookup later publishes an error.
                        _vehicleTitle.value = it.value.vehicle.vehicleDisplayName
                        setCompoundFleetedVehicle(it.value)
                    }

                    LoadState.Idle -> {
                        // Idle from the repository is treated as the vehicle not being found.
                        _vehicle.setError(VehicleNotFoundException)
                        return@launchCoroutine
                    }
                    is LoadState.Failure -> {
                        // Renders the full stack trace into a string so the warning log carries
                        // it.
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        it.cause.printStackTrace(pw)
                        pw.flush()
                        AppLogger.logWarning(
                            logTag(this),
                            "loadCompoundFleetedVehicle: " + sw.toString(),
                            null
                        )
                        _vehicle.setError(it.cause)
                        return@launchCoroutine
                    }
                }
            }
            // Reached only after the Success branch, since the other branches return.
            if(isChanged) {
                vehicleIdFlowData.emit(selectedVehicleId)
            }
        }
    }

    /**
     * Writes the preference on the main context, with the held Context passed to setValue.
     */
    fun markDalmeDexAsShown(preferences: AppPreferences) {
       launchCoroutine {
            withContext(mainContext) {
                preferences.setValue(context, true)
            }
        }
    }

}
