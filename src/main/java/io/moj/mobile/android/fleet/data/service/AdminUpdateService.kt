/*
 * Keeps the latest fleet vehicles and drivers for the signed-in token in memory as a bound Android
 * service, and builds per-vehicle and per-driver views from them. startUpdate, run from onCreate,
 * follows the token flow and, for each distinct token, collects a combined vehicles-and-drivers
 * stream, pushing every pair into two replaying shared flows. compoundVehiclesFlow and driverFlow
 * combine those two flows and yield null until both hold non-null lists. driverFlow also turns the
 * matching driver into a display object with fallback strings. Clients get the instance through
 * the nested Binder, and onDestroy cancels the scope and with it the update job.
 */
package io.moj.mobile.android.fleet.data.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.auth.AuthRepository
import coroutines.CoroutineContextProvider
import utils.CoroutineUtils
import summary.CompoundFleetedVehicle
import app.fleet.state.FleetedDriverState
import app.eldavex.FleetedDriver
import app.navigation.BaseAppService
import driverdomain.DriverInteractor
import app.units.MeasurementConfig
import app.util3.simpleClassName
import phone.PhoneNumberFormatter
import app.vehicle.FleetRepository
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import driverservice.DriverDetailsService
import overview.DriverOverviewVO
import io.moj.mobile.android.fleet.data.entitiy.driver.InvitationStatus
import com.google.i18n.phonenumbers.NumberParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.android.ext.android.inject

class AdminUpdateService : BaseAppService(), DriverDetailsService {
    private val authRepository: AuthRepository by inject()
    private val fleetRepository: FleetRepository by inject()
    private val driverInteractor: DriverInteractor by inject()
    private val coroutineContextProvider: CoroutineContextProvider by inject()
    private val measurementConfig: MeasurementConfig by inject()

    /**
     * A SupervisorJob keeps one failing child from cancelling the whole scope. The scope lives
     * until onDestroy cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.dispatcher)

    /**
     * With replay = 1 a new collector gets the last list at once, and DROP_OLDEST means emit never
     * suspends. A null value means no token is present.
     */
    private val driversFlow = MutableSharedFlow<List<FleetedDriver>?>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val vehiclesFlow = MutableSharedFlow<List<FleetedVehicle>?>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * combine emits only once both shared flows have emitted at least once, so collectors see
     * nothing before the first update arrives.
     */
    fun compoundVehiclesFlow(): Flow<List<CompoundFleetedVehicle>?> {
        return combine(
            vehiclesFlow, driversFlow
        ) { vehicles, drivers ->
            if (vehicles == null || drivers == null) return@combine null

            vehicles.map { vehicle ->
                val assignedDriver = if (vehicle.isDriverAssigned) {
                    // A vehicle flagged as assigned still becomes WithoutDriver when it has no
                    // driverId or no loaded driver carries that id. On duplicate ids, the first
                    // driver in the list wins.
                    vehicle.driverId?.let { driverId ->
                        drivers.firstOrNull { it.driverId == driverId }
                    }
                } else null

                if (assignedDriver == null) {
                    CompoundFleetedVehicle.WithoutDriver(vehicle)
                } else {
                    CompoundFleetedVehicle.AssignedVehicleSummary(vehicle, assignedDriver)
                }
            }
        }
    }

    /**
     * A state is built for every driver on each emission, and the one matching driverId and
     * fleetId is picked afterwards.
     */
    override fun driverFlow(driverId: String, fleetId: String): Flow<DriverOverviewVO?> {
        return combine(
            vehiclesFlow, driversFlow
        ) { vehicles, drivers ->
            if (vehicles == null || drivers == null) return@combine null
            drivers.map { fleetedDriver ->
                val vehicle =
                    fleetedDriver.takeIf { it.hasFleetVehicle() }?.currentFleetVehicle?.let {
                        // The driver's currentFleetVehicle is matched against vehicle.id. A
                        // missing vehicle yields NoVehicleFleetedDriver, not an error.
                        vehicles.firstOrNull { vehicle -> vehicle.id == it }
                    }
                if (vehicle != null) {
                    FleetedDriverState.WithVehicleFleetedDriver(
                        fleetedDriver = fleetedDriver, fleetedVehicle = vehicle
                    )
                } else {
                    FleetedDriverState.NoVehicleFleetedDriver(
                        fleetedDriver = fleetedDriver
                    )
                }
            }
        }.map {
            // A null fleetIds makes contains yield null, and null != false is true, so such a
            // driver matches any fleetId. With fleetIds ["a"] and fleetId "b" the driver is
            // skipped, and no match gives null.
            it?.find { it.fleetedDriver.driverId == driverId && (it.fleetedDriver.fleetIds?.contains(fleetId) != false) }
        }.map { state ->
            state?.run {
                val strings = measurementConfig.resourceManager
                val naString = strings.getString(R.string.n_a)
                val naColonString = strings.getString(R.string.n_a_colon)
                DriverOverviewVO(id = fleetedDriver.driverId,
                    driversName = fleetedDriver.fullName(),
                    firstName = fleetedDriver.firstName ?: naString,
                    lastName = fleetedDriver.lastName ?: naString,
                    email = fleetedDriver.email ?: "",
                    phone = fleetedDriver.phone ?: "",
                    drivingLicense = fleetedDriver.driversLicense?.let {
                        // The license text is built only when both number and state are non-null
                        // and non-empty, so state "CA" with number "123" gives "CA 123", and
                        // anything else gives the n/a string. drivingLicenseNotAvailable is true
                        // only when the whole license object is null.
                        it.licenseNumber?.let { licenseNumber ->
                            it.state?.let { licenseState ->
                                if (licenseNumber.isEmpty() || licenseState.isEmpty()) null else "$licenseState $licenseNumber"
                            }
                        }
                    } ?: naString,
                    drivingLicenseNotAvailable = fleetedDriver.driversLicense == null,
                    driverPhone = fleetedDriver.phone?.let {
                        // Numbers that PhoneNumberFormatter cannot parse are shown raw rather than
                        // dropped.
                        try {
                            PhoneNumberFormatter.format(it)
                        } catch (e: NumberParseException) {
                            it
                        }
                    },
                    profileImageUrl = fleetedDriver.profileImageUrl.takeUnless { it.isNullOrBlank() },
                    hasAssignedVehicles = this is FleetedDriverState.WithVehicleFleetedDriver,
                    vehicleTitle = (this as? FleetedDriverState.WithVehicleFleetedDriver)?.fleetedVehicle?.vehicleDisplayName?.takeUnless { it.isBlank() }
                        ?: naString,
                    vehicleImageUrl = (this as? FleetedDriverState.WithVehicleFleetedDriver)?.fleetedVehicle?.vehicleImageUrl,
                    averageScore = fleetedDriver.averageDriverScore,
                    averageSpeed = fleetedDriver.averageSpeed?.let {
                        // Both value and unit are required. If either is missing, the n/a-colon
                        // string is used instead of a speed of zero.
                        if (it.value != null && it.unit != null) {
                            measurementConfig.userMeasurementUnit.formatSpeed(
                                it.value?.toFloat() ?: 0f, SpeedUnit.fromKey(it.unit)
                            )
                        } else null
                    } ?: naColonString,
                    distance = fleetedDriver.totalHoursDriven?.let {
                        // toInt() truncates, so a fractional 3.7 hours shows as 3.
                        strings.formatString(
                            R.string.x_hours, it.toInt()
                        )
                    } ?: naColonString,
                    invitationStatus = InvitationStatus.values().find { it.value == fleetedDriver.invitationStatus }
                )
            }
        }
    }

    /**
     * Each bind returns a new Binder wrapping this same service instance.
     */
    override fun onBind(intent: Intent?): IBinder {
        return Binder(this)
    }

    private var updateJob: Job? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    fun startUpdate() {
        // Cancelling the previous job keeps repeated calls from running two collectors that emit
        // into the same shared flows.
        updateJob?.cancel()
        updateJob = null
        updateJob = scope.launch {
            // distinctUntilChanged stops a repeated token from restarting the fetch, and
            // flatMapLatest cancels the stream of the previous token. A null token emits null,
            // which clears both shared flows. Before each true-argument flow starts, its
            // false-argument variant is passed to CoroutineUtils.trigger. The upstream runs on IO.
            // After catch logs an error the flow completes, so updates stop until startUpdate runs
            // again.
            authRepository.tokenFlow
                .distinctUntilChanged()
                .flatMapLatest { token ->
                    if (token == null) flowOf(null)
                    else combine(fleetRepository.getFleetedVehiclesFlow(token, true)
                        .onStart { CoroutineUtils.trigger(fleetRepository.getFleetedVehiclesFlow(token, false)) },
                        driverInteractor.getDriversByFleetIdFlow(token, true)
                            .onStart { CoroutineUtils.trigger(driverInteractor.getDriversByFleetIdFlow(token, false)) }) { vehicles, drivers ->
                        vehicles to drivers
                    }
                }.flowOn(Dispatchers.IO)
                .catch { throwable ->
                    AppLogger.log(
                        simpleClassName(this), "Error on update from AdminUpdateService", throwable
                    )
                }.collect { result ->
                    vehiclesFlow.emit(result?.first)
                    // Vehicles are emitted before drivers, so combining collectors may briefly see
                    // new vehicles paired with the previous driver list.
                    driversFlow.emit(result?.second)
                }
        }
    }

    override fun onCreate() {
        AppLogger.log(simpleClassName(this), "onCreate", null)
        super.onCreate()
        // Fetching starts once per service creation, after the base class has set up.
        startUpdate()
    }

    override fun onDestroy() {
        AppLogger.log(simpleClassName(this), "onDestroy", null)
        super.onDestroy()
        // Cancelling the scope ends the update job, and the shared flows keep their last replayed
        // values.
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY means the system does not recreate the service after killing it. Its
        // lifetime rests on binding and onCreate.
        return START_NOT_STICKY
    }

    /**
     * Hands bound clients the service itself through the DriverDetailsService interface.
     */
    class Binder(override val service: AdminUpdateService) : android.os.Binder(),
        DriverDetailsService.LocalBinder
}
