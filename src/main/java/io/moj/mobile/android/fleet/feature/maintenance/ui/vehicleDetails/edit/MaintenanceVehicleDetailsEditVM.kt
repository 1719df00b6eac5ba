/*
 * Backs a screen that edits a vehicle's odometer, next-service distance and service interval as
 * text fields held in MutableStateFlows. The starting values are converted to the user's distance
 * unit and kept as a truncated snapshot. Validation, save-enabling and change detection are
 * derived flows that compare the current inputs against that snapshot. A background collector
 * keeps next service equal to odometer plus interval, and save sends the built entity to the
 * interactor, then returns a fragment result or navigates back.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.maintenance.entity.MaintenanceEditVehicleEntity
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import maintenance.MaintenanceInteractor
import app.state.Resource2
import app.util3.simpleClassName
import app.util3.stripNonDigits

class MaintenanceVehicleDetailsEditVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val params: MaintenanceVehicleDetailsEditParams,
    userMeasurementUnit: UserMeasurementUnit,
    private val maintenanceInteractor: MaintenanceInteractor,
) : BaseViewModel(coroutineContextProviderInterface) {

    val measuringSystemType: MeasuringSystemType = userMeasurementUnit.getMeasuringSystemType()

    /**
     * Null when the params have no odometer; the matching input then starts as an empty string.
     */
    private val odometerEntity: DistanceEntity? =
        params.odometer?.convertTo(userMeasurementUnit.distanceUnit)
    private val nextServiceEntity: DistanceEntity? =
        params.nextService?.convertTo(userMeasurementUnit.distanceUnit)
    private val serviceIntervalEntity: DistanceEntity? =
        params.serviceInterval?.convertTo(userMeasurementUnit.distanceUnit)
    /**
     * Lazy, so the snapshot is built only on first comparison. It goes through the same
     * toBaseUnits step as the live inputs, so differences that truncate removes never count as
     * changes.
     */
    private val savedEntity by lazy {
        MaintenanceEditVehicleEntity(odometerEntity, nextServiceEntity, serviceIntervalEntity).toBaseUnits()
    }

    /**
     * The starting text drops the fraction through toInt, so 12345.7 shows as "12345".
     */
    val firstInputFlow: MutableStateFlow<String> =
        MutableStateFlow(odometerEntity?.value?.toInt()?.toString().orEmpty())
    /**
     * drop(1) skips the starting text, so a field that begins empty shows no error until the user
     * edits it.
     */
    val firstLabelFlow: StateFlow<String> =
        firstInputFlow.drop(1)
            .map { it.labelError(R.string.settings_units_odo) }
            .stateIn(viewModelScope, SharingStarted.Lazily, "")

    val secondInputFlow: MutableStateFlow<String> =
        MutableStateFlow(nextServiceEntity?.value?.toInt()?.toString().orEmpty())
    /**
     * Like the first, it starts at "": canSaveFlow combines only once every label flow has a value.
     */
    val secondLabelFlow: Flow<String> = secondInputFlow.drop(1)
        .map { it.labelError(R.string.settings_units_next_service) }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    val thirdInputFlow: MutableStateFlow<String> =
        MutableStateFlow(serviceIntervalEntity?.value?.toInt()?.toString().orEmpty())
    val thirdLabelFlow: Flow<String> = thirdInputFlow.drop(1)
        .map { it.labelError(R.string.settings_units_interval) }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    val savingFlow = MutableStateFlow(false)

    /**
     * Input flows at indexes 1 to 3 only trigger recomputation. buildEntityFromInputs reads their
     * current values directly, and indexes 4 to 6 are the error labels.
     */
    val canSaveFlow: StateFlow<Boolean> = combine(
        savingFlow, firstInputFlow, secondInputFlow, thirdInputFlow,
        firstLabelFlow, secondLabelFlow, thirdLabelFlow,
    ) {
        val savingInProgress = it[0] as Boolean
        val labelError = (it[4] as String).isNotEmpty() || (it[5] as String).isNotEmpty() || (it[6] as String).isNotEmpty()
        // False while a save runs, while any label has an error, or when the inputs match the
        // saved snapshot.
        !savingInProgress && !labelError && buildEntityFromInputs().toBaseUnits() != savedEntity
    }.flowOn(coroutineContextProviderInterface.io).stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Eagerly started, so it stays current even when nothing collects it, unlike the lazily shared
     * flows above.
     */
    val hasChangesFlow: StateFlow<Boolean> =
        combine(firstInputFlow, secondInputFlow, thirdInputFlow) { _ ->
            buildEntityFromInputs().toBaseUnits() != savedEntity
        }.flowOn(coroutineContextProviderInterface.io).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Next service follows odometer plus service interval.
        combine(firstInputFlow, thirdInputFlow) { firstText, thirdText ->
            val odometer = firstText.stripNonDigits().toLongOrNull() ?: 0L
            // An empty or unparseable field counts as 0. For example, "10,000" and "5000" become
            // 10000 and 5000, which sets next service to "15000".
            val interval = thirdText.stripNonDigits().toLongOrNull() ?: 0L
            // distinctUntilChanged ignores edits that leave both numbers the same, and drop(1)
            // keeps the initial pair from overwriting the loaded next-service value.
            odometer to interval
        }
            .distinctUntilChanged()
            .drop(1)
            .onEach { (odometer, interval) -> secondInputFlow.value = (odometer + interval).toString() }
            .launchIn(viewModelScope)
    }

    /**
     * When sendResult is null, success navigates back; otherwise success posts an empty bundle
     * under that key.
     */
    fun save(sendResult: String?) {
        viewModelScope.launch {
            // Setting this flag makes canSaveFlow false until the call finishes.
            savingFlow.value = true
            val result =
                withContext(mainContext) {
                    maintenanceInteractor.editVehicle(
                        fleetId = params.fleetId,
                        fleetedVehicleId = params.fleetedVehicleId,
                        data = buildEntityFromInputs(),
                    )
                }

            when (result) {
                is Resource2.Success<*> -> {
                    if (sendResult != null)
                        sendFragmentResult(sendResult, bundleOf())
                    else
                        navigateBack()
                }
                is Resource2.Failure -> {
                    AppLogger.logSevere(
                        this.simpleClassName,
                        "Error on saving edited vehicle details (maintenance)",
                        result.cause,
                    )
                    handleThrowable(result.cause)
                }
            }

            // Reached after both Success and Failure, so saving is re-enabled either way.
            savingFlow.value = false
        }
    }

    /**
     * A blank value, or one that parses to zero such as "0" or "000", gives a message naming the
     * field with colons removed. Any other value gives "", meaning no error.
     */
    private fun String.labelError(labelId: Int): String =
        if (isBlank() || toIntOrNull() == 0) {
            preferences.formatString(
                R.string.settings_edit_measurement_unit_must_be_greater_than_0,
                preferences.getString(labelId).replace(":", ""),
            )
        } else ""

    private fun buildEntityFromInputs(): MaintenanceEditVehicleEntity {
        val distanceUnit = measuringSystemType.longDistanceUnit
        // The odometer is never null and falls back to 0. The other two become null when they
        // cannot be parsed.
        val odometer = DistanceEntity(firstInputFlow.value.stripNonDigits().toFloatOrNull() ?: 0F, distanceUnit)
        val nextService = secondInputFlow.value.stripNonDigits().toFloatOrNull()
            ?.takeIf { it >= 0F }
            ?.let { DistanceEntity(it, distanceUnit) }
        val serviceInterval = thirdInputFlow.value.stripNonDigits().toFloatOrNull()
            ?.takeIf { it >= 0F }
            ?.let { DistanceEntity(it, distanceUnit) }

        return MaintenanceEditVehicleEntity(odometer, nextService, serviceInterval)
    }

    /**
     * Only the three distances change; every other field keeps its value through copy.
     */
    private fun MaintenanceEditVehicleEntity.toBaseUnits(): MaintenanceEditVehicleEntity =
        copy(
            odometer = odometer?.truncate(),
            nextService = nextService?.truncate(),
            serviceInterval = serviceInterval?.truncate(),
        )

}
