/*
 * Implements the maintenance repository over the maintenance service API plus the vehicle, fleet
 * and driver-profile repositories, turning their remote models into domain entities. Receipts
 * travel both ways: a form becomes a request body through toRequestModel, and every receipt
 * response comes back through toEntity, tagged with the fleet id the caller passed. Vehicle views
 * join one service summary with either the driver's own profile or the fleet and fleeted-vehicle
 * records. The class keeps no state beyond its constructor dependencies, and each suspend method
 * makes its remote calls one after another.
 */
package io.moj.mobile.android.fleet.feature.maintenance.data

import fleet.maintenance.ApiFleetCompletedMaintenanceResponse
import fleet.maintenance.ApiFleetDeleteCompletedMaintenanceRequestItem
import fleet.maintenance.ApiFleetMaintenanceServiceInterval
import fleet.maintenance.ApiFleetMaintenanceServiceIntervalRequest

import maintenance.MaintenanceRepository

import app.util.mapping.ForwardMapper

import app.util.mapping.mapBackWith

import driver.DriverProfile
import profile.DriverProfile as DriverProfileDto

import sync.DriverProfileApiRepository
import sync.FleetRepositoryApi
import sync.VehicleSyncUseCase

import io.moj.java.sdk.model.values.Distance
import io.moj.java.sdk.model.values.Odometer
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.core.remote.CurrencyCode
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceCostEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceVehicleEntity

import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceEditVehicleEntity

import maintenance.api.MaintenanceServiceApi

import money.Money

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * driverProfileToDTO is used only by getDriverMaintenanceVehicle, where it is handed to
 * mapBackWith and the fields it reads come from the result.
 */
internal class DefaultMaintenanceRepository(
    private val vehicleApiRepository: VehicleSyncUseCase,
    private val fleetApiRepository: FleetRepositoryApi,
    private val maintenanceAPI: MaintenanceServiceApi,
    private val driverProfileApiRepository: DriverProfileApiRepository,
    private val driverProfileToDTO: ForwardMapper<DriverProfile, DriverProfileDto>,
) : MaintenanceRepository {

    /**
     * Lets the driver branch destructure five values from one let-or-default expression;
     * destructuring goes by declaration order, so t1 to t5 become color, name, image URL, fleet
     * name and vehicle id.
     */
    private data class NTuple5<out T1, out T2, out T3, out T4, out T5>(
        val t1: T1,
        val t2: T2,
        val t3: T3,
        val t4: T4,
        val t5: T5,
    )

    /**
     * The odometer value is converted to Float and the unit is copied as is.
     */
    private fun Odometer.toEntity() = DistanceEntity(
        value = value.toFloat(),
        unit = distanceUnit,
    )

    /**
     * A null distance value becomes 0f, so a missing figure shows as zero with its unit rather
     * than dropping the whole entity.
     */
    private fun Distance.toEntity() = DistanceEntity(
        value = value ?: 0f,
        unit = distanceUnit,
    )

    private fun Money.toEntity() = MaintenanceCostEntity(
        value = amount,
        currencyCode = currencyCode,
    )

    /**
     * Throws if fleetVehicleId is null, so one such response fails the whole list in
     * getMaintenanceReceipts. completionTimestamp must parse as an ISO-8601 instant with a zone
     * designator such as Z, or Instant.parse throws. The date is taken in the device's zone, so a
     * timestamp late in the UTC day can show as the next local day. The raw odometer and timestamp
     * are kept unchanged, and only the first attachment id is kept.
     */
    private fun ApiFleetCompletedMaintenanceResponse.toEntity(fleetId: String): MaintenanceReceiptEntity {
        val cost: MaintenanceCostEntity? = totalCost?.toEntity()

        return MaintenanceReceiptEntity(
            fleetedVehicleId = fleetVehicleId!!,
            fleetId = fleetId,
            merchant = merchantName,
            serviceTypes = serviceTypes,
            odometer = completionOdometer.toEntity(),
            cost = cost,
            userLocalizedDate = Instant.parse(completionTimestamp).atZone(ZoneId.systemDefault()).toLocalDate(),
            notes = note,
            odometerRaw = completionOdometer,
            dateTimestampRaw = completionTimestamp,
            attachmentId = attachmentIds.firstOrNull(),
        )
    }

    /**
     * Builds the request body from a receipt form; the odometer gets the form's unit key through e
     * and its value through f.
     */
    private fun MaintenanceCreateReceiptEntity.toRequestModel(): ApiFleetCompletedMaintenanceResponse {
        val requestOdometer = Odometer().apply {
            e(odometer.unit.key)
            f(odometer.value)
        }

        // The receipt date is combined with the current local time and sent as a UTC date-time.
        val currentTime = LocalDateTime.of(date, LocalTime.now())

        // Example: with the device at UTC+2 and a current time of 10:15, the result is 08:15 UTC
        // on the same day. At 01:00 local time it becomes 23:00 UTC on the previous day.
        val completionTime = currentTime
            .atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneId.of("UTC"))

        // LocalDateTime.toString gives ISO text with no zone suffix and leaves out seconds when
        // they are zero, as in T08:15, but includes fractional seconds when present.
        val formattedDate = completionTime.toLocalDateTime().toString()

        return ApiFleetCompletedMaintenanceResponse(
            completionOdometer = requestOdometer,
            completionTimestamp = formattedDate,
            attachmentIds = listOfNotNull(attachmentId),
            totalCost = cost?.let {
                // Only the amount comes from the form's cost; the currency is always set to USD.
                Money(
                    currencyCode = CurrencyCode.USD,
                    amount = it.value,
                )
            },
            merchantName = merchant,
            serviceTypes = serviceTypes.toList(),
            note = note,
        )
    }

    /**
     * Passes the sort order's key to the API and maps each response in the order the API returns
     * it.
     */
    override suspend fun getMaintenanceReceipts(
        fleetId: String,
        vehicleId: String,
        sortingOrder: SortingOrder,
    ): List<MaintenanceReceiptEntity> {
        return maintenanceAPI.getCompletedServices(
            fleetId = fleetId,
            fleetVehicleId = vehicleId,
            sortOrder = sortingOrder.key,
        ).map { response: ApiFleetCompletedMaintenanceResponse -> response.toEntity(fleetId) }
    }

    /**
     * Fetches the driver's profile on each call. With no assigned vehicle, color, name and image
     * are null and vehicleId is the empty string, but the fleet name is still filled in.
     */
    override suspend fun getDriverMaintenanceVehicle(measuringSystemType: MeasuringSystemType): MaintenanceVehicleEntity? {
        val driverProfile = driverProfileApiRepository.getDriverProfile()
            .mapBackWith(driverProfileToDTO)

        val (color, vehicleName, vehicleImageUrl, fleetName, vehicleId) = driverProfile.currentlyAssignedVehicle?.let {
            NTuple5(
                t1 = it.color,
                t2 = it.vehicleDisplayName,
                t3 = it.vehicleImageUrl,
                t4 = driverProfile.primaryFleetName,
                t5 = it.vehicleId,
            )
        } ?: NTuple5(
            t1 = null,
            t2 = null,
            t3 = null,
            t4 = driverProfile.primaryFleetName,
            t5 = "",
        )

        // The summary is requested for currentVehicle, not for the assigned vehicle's id used
        // above; when currentVehicle is null, "-1" is sent and is also stored as fleetedVehicleId.
        val vehicleSummary = maintenanceAPI.getServiceSummary(
            fleetId = driverProfile.primaryFleetId,
            fleetVehicleId = driverProfile.currentVehicle ?: "-1",
            measuringSystemType = measuringSystemType,
        )
        return MaintenanceVehicleEntity(
            fleetId = driverProfile.primaryFleetId,
            fleetedVehicleId = driverProfile.currentVehicle ?: "-1",
            vehicleId = vehicleId,
            vehicleColor = color,
            vehicleName = vehicleName,
            fleetName = fleetName,
            odometer = vehicleSummary.odometer?.toEntity(),
            serviceInterval = vehicleSummary.serviceIntervalDistance?.toEntity(),
            nextService = vehicleSummary.nextServiceOdometer?.toEntity(),
            serviceDueIn = vehicleSummary.serviceDistanceDue?.toEntity(),
            lastService = vehicleSummary.lastServiceOdometer?.toEntity(),
            totalSpent = vehicleSummary.totalSpent?.toEntity(),
            avgSpend = vehicleSummary.averageSpend?.toEntity(),
            costPerDistanceUnit = vehicleSummary.averageCostPerDistance?.averageCost?.let {
                // Built inline from averageCost and null when either averageCostPerDistance or
                // averageCost is missing; costDistanceUnit can still be set when this is null.
                MaintenanceCostEntity(
                    value = it.amount,
                    currencyCode = it.currencyCode,
                )
            },
            costDistanceUnit = vehicleSummary.averageCostPerDistance?.distanceUnit,
            vehicleImageUrl = vehicleImageUrl,
        )
    }

    /**
     * Sends deleteCompletedServices with one item made from newOdometer and serviceTimestamp;
     * nothing is returned, and failures come from the API call itself.
     */
    override suspend fun updateOdometer(
        fleetId: String,
        fleetVehicleId: String,
        serviceTimestamp: String,
        newOdometer: Odometer,
    ) {
        maintenanceAPI.deleteCompletedServices(
            fleetId = fleetId,
            fleetVehicleId = fleetVehicleId,
            deleteRequestItem = arrayOf(
                ApiFleetDeleteCompletedMaintenanceRequestItem(
                    completedMaintenanceOdometer = newOdometer,
                    completedMaintenanceTimestamp = serviceTimestamp,
                )
            ),
        )
    }

    /**
     * Makes three calls in order: fleeted vehicle, service summary, then fleet. A missing vehicle
     * gives an empty vehicleId and null color, name and image. A missing fleet gives a null
     * fleetName. When all calls succeed, an entity is returned.
     */
    override suspend fun getAdminMaintenanceVehicle(
        fleetId: String,
        fleetedVehicleId: String,
        measuringSystemType: MeasuringSystemType,
    ): MaintenanceVehicleEntity? {
        val fleetedVehicleData = vehicleApiRepository.getFleetedVehicle(fleetId = fleetId, fleetVehicleId = fleetedVehicleId)
        val vehicleSummary = maintenanceAPI.getServiceSummary(
            fleetId = fleetId,
            fleetVehicleId = fleetedVehicleId,
            measuringSystemType = measuringSystemType,
        )

        val fleet = fleetApiRepository.loadFleet(id = fleetId)

        return MaintenanceVehicleEntity(
            fleetId = fleetId,
            fleetedVehicleId = fleetedVehicleId,
            vehicleId = fleetedVehicleData?.vehicleId ?: "",
            vehicleColor = fleetedVehicleData?.color,
            vehicleName = fleetedVehicleData?.vehicleDisplayName,
            fleetName = fleet?.name,
            odometer = vehicleSummary.odometer?.toEntity(),
            serviceInterval = vehicleSummary.serviceIntervalDistance?.toEntity(),
            nextService = vehicleSummary.nextServiceOdometer?.toEntity(),
            serviceDueIn = vehicleSummary.serviceDistanceDue?.toEntity(),
            lastService = vehicleSummary.lastServiceOdometer?.toEntity(),
            totalSpent = vehicleSummary.totalSpent?.toEntity(),
            avgSpend = vehicleSummary.averageSpend?.toEntity(),
            costPerDistanceUnit = vehicleSummary.averageCostPerDistance?.averageCost?.let {
                MaintenanceCostEntity(
                    value = it.amount,
                    currencyCode = it.currencyCode,
                )
            },
            costDistanceUnit = vehicleSummary.averageCostPerDistance?.distanceUnit,
            vehicleImageUrl = fleetedVehicleData?.vehicleImageUrl,
        )
    }

    /**
     * previousTimestamp names the record to update, because toRequestModel gives the form a new
     * timestamp from the current time of day, and that timestamp differs from the stored one.
     */
    override suspend fun editMaintenanceReceipt(
        fleetId: String,
        fleetVehicleId: String,
        receiptForm: MaintenanceCreateReceiptEntity,
        previousTimestamp: String,
    ): MaintenanceReceiptEntity {
        return maintenanceAPI.updateCompletedService(
            fleetId,
            fleetVehicleId = fleetVehicleId,
            timestamp = previousTimestamp,
            completedService = receiptForm.toRequestModel(),
        ).toEntity(fleetId)
    }

    /**
     * Posts the service interval and odometers; duration and nextServiceTimestamp are always null.
     * Each of the three distances is sent as null when the matching form field is null.
     */
    override suspend fun updateDistances(
        fleetId: String,
        fleetVehicleId: String,
        vehicleEntity: MaintenanceEditVehicleEntity,
    ) {
        maintenanceAPI.createService(
            fleetId = fleetId,
            fleetVehicleId = fleetVehicleId,
            requestBody = ApiFleetMaintenanceServiceIntervalRequest(
                maintenanceServiceInterval = ApiFleetMaintenanceServiceInterval(
                    distance = vehicleEntity.serviceInterval?.let {
                        // The interval's value is passed to f and its unit key to e, the same
                        // inputs used for the two odometers below.
                        Distance().apply {
                            f(it.value)
                            e(it.unit.key)
                        }
                    },
                    duration = null,
                ),
                nextServiceOdometer = vehicleEntity.nextService?.let {
                    Odometer().apply {
                        f(it.value)
                        e(it.unit.key)
                    }
                },
                currentOdometer = vehicleEntity.odometer?.let {
                    Odometer().apply {
                        f(it.value)
                        e(it.unit.key)
                    }
                },
                nextServiceTimestamp = null,
            )
        )
    }

    /**
     * Uses the same form conversion as editMaintenanceReceipt and maps the created record back
     * with the caller's fleet id.
     */
    override suspend fun createMaintenanceReceipt(
        fleetId: String,
        fleetVehicleId: String,
        receiptForm: MaintenanceCreateReceiptEntity,
    ): MaintenanceReceiptEntity {
        return maintenanceAPI.addCompletedService(
            fleetId,
            fleetVehicleId = fleetVehicleId,
            completedService = receiptForm.toRequestModel(),
        ).toEntity(fleetId)
    }
}
