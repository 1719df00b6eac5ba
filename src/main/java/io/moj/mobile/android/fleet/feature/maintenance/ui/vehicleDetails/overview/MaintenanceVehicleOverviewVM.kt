/*
 * Loads one fleet vehicle's maintenance summary and exposes it as a state flow for the overview
 * screen. Construction starts the first load, and loadVehicleDetails can be called again to
 * replace a running one. Each load fetches through MaintenanceInteractor, renders distance fields
 * as whole numbers in the user's long-distance unit and money fields as currency strings, then
 * emits Success holding the built view object or Error holding the failure cause. successFlow
 * mirrors whether the latest state is Success, and the loading flag brackets each load.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.overview

import android.content.Context
import utils.CoroutineUtils
import app.maintenance.details.MaintenanceVehicleDetailsVO as MaintenanceVehicleDetails
import maintenance.MaintenanceInteractor
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import java.text.NumberFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import logging.AppLogger
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.state.Resource2
import app.helpers.ContextUtils
import app.util3.simpleClassName

/**
 * The fleet and vehicle ids come from the navigation params and stay fixed. The measuring system
 * and distance unit are read once at construction, so every reload reuses them.
 */
class MaintenanceVehicleOverviewVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val context: Context,
    maintenanceVehicleDetailsParams: MaintenanceVehicleDetailsParams,
    private val maintenanceInteractor: MaintenanceInteractor,
    userMeasurementUnit: UserMeasurementUnit,
) : BaseViewModel(coroutineContextProviderInterface) {
    val fleetId = maintenanceVehicleDetailsParams.fleetId
    val fleetedVehicleId = maintenanceVehicleDetailsParams.fleetedVehicleId
    private val measuringSystem = userMeasurementUnit.getMeasuringSystemType()
    val distanceUnit = userMeasurementUnit.distanceUnit

    /**
     * Null means nothing has finished loading yet. A reload does not reset it, so the last Success
     * or Error stays visible until the next result is emitted.
     */
    val vehicleDetailsState = MutableStateFlow<VehicleDetailsState?>(null)
    /**
     * Keeps the most recent load job so that the next call can cancel it. It is written only
     * inside loadVehicleDetails.
     */
    private var loadJob: Job? = null
    /**
     * False while the state is null or Error, and true once a Success has been emitted.
     */
    val successFlow = vehicleDetailsState.map { it is VehicleDetailsState.Success }

    init {
        // This runs after the property initializers above, which matters because the load reads
        // fleetId, fleetedVehicleId and measuringSystem.
        loadVehicleDetails()
    }

    fun loadVehicleDetails() {
        launchCoroutine {
            // A load that is still running is cancelled and awaited before restarting.
            loadJob?.cancelAndJoin()
            // The load runs as its own job, so it can be cancelled separately from the outer
            // coroutine that waits on the previous one.
            loadJob = launchScoped {
                setLoading(true)
                val resource = CoroutineUtils.runIn(mainContext) {
                    maintenanceInteractor.getMaintenanceVehicle(
                        fleetId,
                        fleetedVehicleId,
                    )
                }
                // A result that is neither Success nor Failure emits nothing and leaves the
                // previous state in place. The loading flag is still cleared afterwards.
                if (resource is Resource2.Success) {
                    val successState = CoroutineUtils.runIn(mainContext) {
                        val maintenanceVehicle = resource.value
                        val measurementUnit = measuringSystem

                        VehicleDetailsState.Success(
                            MaintenanceVehicleDetails(
                                fleetedVehicleId = maintenanceVehicle.fleetedVehicleId,
                                vehicleId = maintenanceVehicle.vehicleId,
                                fleetId = maintenanceVehicle.fleetId,
                                vehicleColor = ContextUtils.getTextOrFallback(context, maintenanceVehicle.vehicleColor),
                                vehicleName = ContextUtils.getTextOrFallback(context, maintenanceVehicle.vehicleName),
                                fleetName = ContextUtils.getTextOrFallback(context, maintenanceVehicle.fleetName),
                                odometer = maintenanceVehicle.odometer,
                                odometerDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.odometer?.let {
                                    // The distance is converted to the long-distance unit and
                                    // truncated by toLong, so 12345.9 becomes 12345. It is then
                                    // grouped by the default locale's integer format and followed
                                    // by a space and the unit's string resource. A null odometer
                                    // skips the let block, and null is passed to getTextOrDefault.
                                    val odometerValue = toLongDistance(
                                        it,
                                        measurementUnit
                                    ).toLong()
                                    "${NumberFormat.getIntegerInstance().format(odometerValue)} ${
                                        context.getString(measurementUnit.longDistanceStringRes)
                                    }"
                                }),
                                serviceInterval = maintenanceVehicle.serviceInterval,
                                serviceIntervalDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.serviceInterval?.let {
                                    // Same conversion, truncation and formatting as the odometer,
                                    // applied to the service interval.
                                    val serviceIntervalValue = toLongDistance(
                                        it,
                                        measurementUnit
                                    ).toLong()
                                    "${NumberFormat.getIntegerInstance().format(serviceIntervalValue)} ${
                                        context.getString(measurementUnit.longDistanceStringRes)
                                    }"
                                }),
                                nextService = maintenanceVehicle.nextService,
                                nextServiceDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.nextService?.let {
                                    // Same conversion, truncation and formatting as the odometer,
                                    // applied to the next service distance.
                                    val nextServiceValue =
                                        toLongDistance(it, measurementUnit).toLong()
                                    "${NumberFormat.getIntegerInstance().format(nextServiceValue)} ${
                                        context.getString(measurementUnit.longDistanceStringRes)
                                    }"
                                }),
                                serviceDueIn = maintenanceVehicle.serviceDueIn,
                                serviceDueInDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.serviceDueIn?.let {
                                    // Here toLong is applied inside format instead of at
                                    // conversion time, which gives the same text as the other
                                    // distance fields.
                                    val serviceDueInValue = toLongDistance(
                                        it,
                                        measurementUnit
                                    )
                                    "${NumberFormat.getIntegerInstance().format(serviceDueInValue.toLong())} ${
                                        context.getString(measurementUnit.longDistanceStringRes)
                                    }"
                                }),
                                lastService = maintenanceVehicle.lastService,
                                lastServiceDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.lastService?.let {
                                    // Same conversion, truncation and formatting as the odometer,
                                    // applied to the last service distance.
                                    val lastServiceValue =
                                        toLongDistance(it, measurementUnit).toLong()
                                    "${NumberFormat.getIntegerInstance().format(lastServiceValue)} ${
                                        context.getString(measurementUnit.longDistanceStringRes)
                                    }"
                                }),
                                totalSpent = maintenanceVehicle.totalSpent,
                                totalSpentDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.totalSpent?.let {
                                    // The currency instance uses the locale tied to the amount's
                                    // currency code, so the symbol follows the currency rather
                                    // than the device locale. The value passes through Float
                                    // before formatting.
                                    NumberFormat.getCurrencyInstance(it.currencyCode.currencySymbolLocale)
                                        .format(it.value.toFloat())
                                }),
                                costDistanceUnit = distanceUnit,
                                costDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.costPerDistanceUnit?.let {
                                    // This chain starts from the user's long-distance unit and
                                    // targets the vehicle's costDistanceUnit, the reverse
                                    // direction of toLongDistance. Note that the costDistanceUnit
                                    // stored in the view object is the user's distanceUnit, not
                                    // the vehicle's.
                                    val costPerDistanceUnitValue = measurementUnit.longDistanceUnit
                                        .convertTo(maintenanceVehicle.costDistanceUnit!!)
                                        .a(it.value.toFloat())
                                    NumberFormat.getCurrencyInstance(it.currencyCode.currencySymbolLocale)
                                        .format(costPerDistanceUnitValue.toFloat())
                                }),
                                averageSpent = maintenanceVehicle.avgSpend,
                                averageSpentDisplayString = ContextUtils.getTextOrDefault(context, maintenanceVehicle.avgSpend?.let {
                                    NumberFormat.getCurrencyInstance(it.currencyCode.currencySymbolLocale)
                                        .format(it.value.toFloat())
                                }),
                                vehicleImageVO = maintenanceVehicle.vehicleImageUrl?.let {
                                    ImageVO.Url(it)
                                } ?: ImageVO.placeholder,
                            )
                        )
                    }
                    // Emitted only after the whole view object is built, so collectors never see a
                    // partly filled result.
                    vehicleDetailsState.emit(successState)
                } else if (resource is Resource2.Failure) {
                    // Logged under this view model's class name with no throwable attached, so
                    // only the cause's string form reaches the log.
                    AppLogger.logSevere(
                        this.simpleClassName,
                        "Error while fetching maintenance overview details: ${resource.cause}",
                        null
                    )
                    vehicleDetailsState.emit(VehicleDetailsState.Error(resource.cause))
                }
                // Cleared after Success, after Failure, and after any other result.
                setLoading(false)
            }
        }
    }

    /**
     * Returns entity.value passed through the conversion from the entity's own unit to the
     * measuring system's long-distance unit. The result is a Float, which callers truncate to a
     * whole number for display.
     */
    fun toLongDistance(entity: DistanceEntity, type: MeasuringSystemType): Float {
        val unit = type.longDistanceUnit
        return entity.unit.convertTo(unit).a(entity.value)
    }

    /**
     * The two outcomes a finished load can produce. Null in vehicleDetailsState stands for a load
     * that has not completed yet.
     */
    sealed class VehicleDetailsState {
        data class Success(val maintenanceVehicleDetailsVO: MaintenanceVehicleDetails) : VehicleDetailsState()
        data class Error(val throwable: Throwable) : VehicleDetailsState()
    }
}
