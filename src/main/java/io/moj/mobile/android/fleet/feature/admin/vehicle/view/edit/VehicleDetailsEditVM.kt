/*
 * Backs an edit screen for one fleeted vehicle. load() fetches the vehicle and stores its name,
 * plate, VIN and odometer in initialData. It also copies them into the two-way LiveData fields,
 * whose error mediators recompute as the user types. saveEnabled re-evaluates whenever an input,
 * an error or the saving flag changes. It is true only when nothing is saving, hasChanges() finds
 * a difference and every error string is empty. save() sends only the changed fields, with the
 * odometer in meters, then emits saveDone or routes the failure into vinError or saveError.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider as CoroutineContextProviderInterface
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import coroutines.withContextSafe as withContextSafely
import app.observe.SingleLiveEvent
import androidx.lifecycle.Observer
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.admin.vehicle.domain.EditVehicleData
import kotlinx.coroutines.flow.MutableSharedFlow
import app.lifecycle3.ResultLiveData
import app.state.ErrorResult
import app.state.LoadState
import app.util3.convertDistance
import app.util3.stripNonDigits
import app.vehicle.FleetRepository

/**
 * With shouldLoad false nothing is fetched, so initialData stays null, hasChanges() stays false
 * and saving stays disabled until onRetryClicked() runs load().
 */
class VehicleDetailsEditVM(
    coroutineContextProviderInterface: CoroutineContextProviderInterface,
    private val fleetId: String,
    private val fleetedVehicleId: String,
    private val vehicleId: String,
    private val vehicleInteractor: FleetRepository,
    private val userMeasurementUnit: UserMeasurementUnit,
    shouldLoad: Boolean = true,
) : BaseViewModel(coroutineContextProviderInterface) {
    data class VehicleEditableData(
        val vehicleName: String,
        val licensePlate: String,
        val vin: String,
        val odometer: String,
    )
    /**
     * Null until a successful load. While it is null, hasChanges() returns false, and save() would
     * treat every non-null field as changed.
     */
    private var initialData: VehicleEditableData? = null
    val vehicleName = MutableLiveData<String>().apply { value = "" }
    /**
     * The error text is empty up to 30 characters. A 31-character name yields the formatted
     * message with the limit 30.
     */
    val vehicleNameError = MediatorLiveData<String>().apply {
        value = ""
        addSource(vehicleName) {
            value = if (it.length > 30) {
                preferences.formatString(R.string.edit_vehicle_wrong_name, 30)
            } else {
                ""
            }
        }
    }
    val licensePlate = MutableLiveData<String>().apply { value = "" }
    /**
     * Same pattern as the name check with a limit of 50, so a 51-character plate produces the
     * message.
     */
    val plateNumberError = MediatorLiveData<String>().apply {
        value = ""
        addSource(licensePlate) {
            value = if (it.length > 50) {
                preferences.formatString( R.string.edit_vehicle_wrong_licence_plate, 50)
            } else {
                ""
            }
        }
    }

    val odometer = MutableLiveData<String>().apply { value = "" }
    private val odometerEditable = MutableLiveData<Boolean>().apply { value = false }
    val odometerEditableState = odometerEditable
    val odometerError = MediatorLiveData<String>().apply {
        value = ""
        addSource(odometer) {
            // reject an empty, zero or longer than six digit odometer once it differs from the loaded value
            value = if (it != null && it.stripNonDigits() != initialData?.odometer) {
                // The values are compared after stripNonDigits, so "12,345" matches a loaded
                // "12345" and shows no error. A changed "0", a value with no digits, or "1234567"
                // (seven digits) gets the message.
                if (it.stripNonDigits().isBlank() || (it.stripNonDigits() == "0") || it.stripNonDigits().length > 6) {
                    preferences.getString( R.string.edit_vehicle_wrong_odometer)
                } else ""
            } else ""
        }
    }

    val vin = MutableLiveData<String>().apply { value = "" }
    /**
     * save() also writes this directly with a server VIN message. That text stays until the next
     * vin change makes the mediator recompute.
     */
    val _vinError = MediatorLiveData<String>().apply {
        value = ""
        addSource(vin) {
            // make sure that the user doesn't paste a VIN that is larger than 17 characters
            value = if (it.length > 17) {
                preferences.formatString( R.string.edit_vehicle_wrong_vin, 17)
            } else {
                ""
            }
        }
    }
    val vinError = _vinError
    private val vinEditable = MutableLiveData<Boolean>().apply { value = false }
    val vinEditableState = vinEditable

    private val isFieldMissing = MutableLiveData<Boolean>().apply { value = false }
    val isFieldMissingState = isFieldMissing

    private val loadResult = ResultLiveData<@JvmSuppressWildcards Void?>()
    val loadResultState = loadResult

    private val isSaving = MutableLiveData<Boolean>().apply { value = false }
    val isSavingState = isSaving
    val saveEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Any?> {
            // The !! reads depend on every source above starting with a non-null value. Before a
            // load, hasChanges() keeps the result false.
            value = !isSavingState.value!! && hasChanges() && vinError.value!!.isEmpty() &&
                plateNumberError.value!!.isEmpty() && odometerError.value!!.isEmpty() && vehicleNameError.value!!.isEmpty()
        }
        addSource(isSavingState, observer)
        addSource(licensePlate, observer)
        addSource(plateNumberError, observer)
        addSource(odometer, observer)
        addSource(vin, observer)
        addSource(vinError, observer)
        addSource(odometerError, observer)
        addSource(vehicleName, observer)
        addSource(vehicleNameError, observer)
    }

    private val saveError = SingleLiveEvent<Throwable>()
    val saveErrorState = saveError
    // created but never read
    private val saveSuccess = SingleLiveEvent<Unit>()
    /**
     * Emits after a successful save. With the default replay of zero, only collectors active at
     * that moment receive it.
     */
    internal val saveDone = MutableSharedFlow<Unit>()

    init {
        if (shouldLoad) load()
    }

    fun onRetryClicked() = load()

    private fun load() {
            launchCoroutine {
                loadResult.setLoading()
                // fetch the fleeted vehicle data
                when (val response = mainContext.withContextSafely {
                    vehicleInteractor.getFleetedVehicleById(
                        fleetId,
                        fleetedVehicleId
                    )
                }) {
                    is LoadState.Failure -> loadResult.setError(response.cause)
                    is LoadState.Success -> with(response.value) {
                        // The odometer is formatted in the user's distance unit and reduced to
                        // digits. This way initialData and the field hold the same digit-only
                        // string that hasChanges() and the odometer validator compare.
                        val preSetData = VehicleEditableData(
                            vehicleName = vehicle.name.orEmpty(),
                            licensePlate = vehicle.licensePlate.orEmpty(),
                            vin = vehicle.vin.orEmpty(),
                            odometer = this.getOdometerValueFormatted(userMeasurementUnit.distanceUnit)
                                ?.stripNonDigits() ?: ""
                        )
                        initialData = preSetData
                        vehicleName.value = preSetData.vehicleName
                        licensePlate.value = preSetData.licensePlate
                        vin.value = preSetData.vin
                        odometer.value = preSetData.odometer
                        // The VIN and odometer editability is set once here from vehicleId. save()
                        // drops both fields whenever these flags are false.
                        vinEditable.value = vehicleId != "00000000-0000-0000-0000-000000000000"
                        odometerEditable.value = vehicleId != "00000000-0000-0000-0000-000000000000"
                        // Follows vehicle.nickname being null or empty, independent of the name
                        // loaded into vehicleName.
                        isFieldMissing.value = vehicle.nickname.isNullOrEmpty()
                        // Set last, so observers reacting to the loaded state already find every
                        // field filled.
                        loadResult.setData(null, false)
                    }

                    is LoadState.Idle -> {
                        loadResult.setError(IllegalStateException("Vehicle not found"))
                    }
                }

            }
        }

    /**
     * Returns true at the first field that differs from initialData. The odometer is compared
     * digits-only and the rest as exact strings, so a trailing space in the plate counts as a
     * change.
     */
    fun hasChanges(): Boolean = initialData?.let {
        if (it.licensePlate != licensePlate.value) {
            return true
        }
        if (it.odometer != odometer.value!!.stripNonDigits()) {
            return true
        }
        if (it.vin != vin.value) {
            return true
        }
        if (it.vehicleName != vehicleName.value) {
            return true
        }
        return false
    } ?: false

    fun save() = launchCoroutine {
        isSaving.value = true

        // Each field becomes null when unchanged, so EditVehicleData carries only edits. Vin and
        // odometer are also null when not editable.
        val vehicleName = vehicleName.value?.let { if (it == initialData?.vehicleName) null else it }
        val vin = vin.value!!.let { if (!vinEditableState.value!! || it == initialData?.vin) null else it }
        // For example, with the field "1,000" and a loaded "900", the digits "1000" differ, become
        // 1000f and are converted from the user's unit to meters. They are then sent tagged
        // METERS. A changed field with no digits becomes "0" via ifBlank.
        val odometerMeters = odometer.value!!.stripNonDigits()
            .let { if (!odometerEditableState.value!! || it == initialData?.odometer?.stripNonDigits()) null else it }
            ?.ifBlank { "0" }
            ?.toFloat()
            ?.let {
                EditVehicleData.EditVehicleOdometer(
                    userMeasurementUnit.distanceUnit.convertDistance(DistanceUnit.METERS).a(it),
                    DistanceUnit.METERS
                )
            }

        val licensePlate = licensePlate.value!!.let { if (it == initialData?.licensePlate) null else it }

        val data = EditVehicleData(
            vehicleName = vehicleName,
            vin = vin,
            editVehicleOdometer = odometerMeters,
            licensePlate = licensePlate
        )

        when (val result = mainContext.withContextSafely {
            vehicleInteractor.editVehicleData(
                fleetId,
                fleetedVehicleId,
                vehicleId,
                data
            )
        }) {
            is ErrorResult.Error -> {
                // Cleared first so saveEnabled can recompute and the user can retry.
                isSaving.value = false
                // An HttpCallException whose details hold a non-empty "VIN" list puts its first
                // message into _vinError instead of raising saveError. Any other failure,
                // including an empty list, goes to saveError.
                val isVinError = (result.cause as? NetworkException.HttpCallException)
                    ?.errorResponse
                    ?.details()?.get("VIN")
                    ?.let {
                        if (it.isNotEmpty()) {
                            _vinError.value = it[0]
                            true
                        } else {
                            false
                        }
                    }
                    ?: false
                if (!isVinError) {
                    saveError.value = result.cause
                }
            }

            is ErrorResult.Dismissed -> {
                // Dismissed is the success branch here. The saving flag is cleared before saveDone
                // is emitted.
                isSaving.value = false
                saveDone.emitUnit()
            }
        }
    }
}
