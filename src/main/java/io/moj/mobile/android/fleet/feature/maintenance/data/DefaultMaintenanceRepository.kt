package io.moj.mobile.android.fleet.feature.maintenance.data

import fleet.maintenance.CompletedMaintenanceResponse
import fleet.maintenance.DeleteCompletedMaintenanceRequestItem
import fleet.maintenance.MaintenanceServiceInterval
import fleet.maintenance.MaintenanceServiceIntervalRequest

import domain.MaintenanceRepository

import app.util.mapping.ForwardMapper

import extensions.mapWith

import profile.DriverProfile
import driver.DriverProfile as DriverProfileDto

import repositories.DriverProfileApiRepository
import repositories.FleetRepositoryApi
import repositories.VehicleSyncUseCase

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

import money.Cost

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

internal class DefaultMaintenanceRepository(
    private val vehicleApiRepository: VehicleSyncUseCase,
    private val fleetApiRepository: FleetRepositoryApi,
    private val maintenanceAPI: MaintenanceServiceApi,
    private val driverProfileApiRepository: DriverProfileApiRepository,
    private val driverProfileToDTO: ForwardMapper<DriverProfile, DriverProfileDto>,
) : MaintenanceRepository {

    /**
     * Holds five values so the fleeted-vehicle fields and the fleet name can be destructured in
     * one step, with one fallback branch when no vehicle is assigned.
     */
    private data class NTuple5<out T1, out T2, out T3, out T4, out T5>(
        val t1: T1,
        val t2: T2,
        val t3: T3,
        val t4: T4,
        val t5: T5,
    )

    private fun Odometer.toEntity() = DistanceEntity(
        value = value.toFloat(),
        unit = distanceUnit,
    )

    private fun Distance.toEntity() = DistanceEntity(
        value = value ?: 0f,
        unit = distanceUnit,
    )

    private fun Cost.toEntity() = MaintenanceCostEntity(
        amount = amount,
        currencyCode = currencyCode,
    )

    private fun CompletedMaintenanceResponse.toEntity(fleetId: String): MaintenanceReceiptEntity {
        val cost: MaintenanceCostEntity? = totalCost?.toEntity()

        return MaintenanceReceiptEntity(
            id = fleetVehicleId!!,
            fleetId = fleetId,
            location = merchantName,
            serviceTypes = serviceTypes,
            totalDistance = completionOdometer.toEntity(),
            cost = cost,
            date = Instant.parse(completionTimestamp).atZone(ZoneId.systemDefault()).toLocalDate(),
            note = note,
            completionOdometer = completionOdometer,
            completionTimestamp = completionTimestamp,
            attachments = attachmentIds.firstOrNull(),
        )
    }

    /**
     * Builds the body shared by the create and edit calls. The odometer unit key goes through e
     * and the value through f, the same pairing used for Distance and Odometer in updateDistances.
     */
    private fun MaintenanceCreateReceiptEntity.toRequestModel(): CompletedMaintenanceResponse {
        val requestOdometer = Odometer().apply {
            e(odometer.unit.key)
            f(odometer.value)
        }

        // The receipt date is combined with the current local time and sent as a UTC date-time.
        val currentTime = LocalDateTime.of(receiptDate, LocalTime.now())

        // The receipt date plus the time now is read in the device zone and moved to UTC. For
        // example, 2024-03-10 at 21:30 in UTC-5 becomes 2024-03-11T02:30, so the sent date can
        // fall on the next day.
        val completionTime = currentTime
            .atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneId.of("UTC"))

        // LocalDateTime.toString gives ISO-8601 without an offset or zone, and it drops seconds
        // when they are zero, as in 2024-03-11T02:30. The value is in UTC only by the conversion
        // above.
        val formattedDate = completionTime.toLocalDateTime().toString()

        return CompletedMaintenanceResponse(
            completionOdometer = requestOdometer,
            completionTimestamp = formattedDate,
            attachmentIds = attachmentIds.toList(),
            totalCost = cost?.let {
                // Cost is always sent as USD, whatever currency the form holds; only the amount is
                // copied.
                Cost(
                    currencyCode = CurrencyCode.USD,
                    amount = it.amount,
                )
            },
            merchantName = merchant,
            serviceTypes = serviceTypes.toList(),
            note = note,
        )
    }

    override suspend fun getMaintenanceReceipts(
        fleetId: String,
        vehicleId: String,
        sortingOrder: SortingOrder,
    ): List<MaintenanceReceiptEntity> {
        // The sort key is passed to the service as-is, and the order of the result is kept when
        // mapping.
        return maintenanceAPI.getCompletedServices(
            fleetId = fleetId,
            vehicleId = vehicleId,
            sortingOrder = sortingOrder.key,
        ).map { response: CompletedMaintenanceResponse -> response.toEntity(fleetId) }
    }

    override suspend fun getDriverMaintenanceVehicle(measuringSystemType: MeasuringSystemType): MaintenanceVehicleEntity? {
        val driverProfile = driverProfileApiRepository.getDriverProfile()
            .mapWith(driverProfileToDTO)

        // A driver without a fleeted vehicle still gets the fleet name; color, name and image stay
        // null and the remote id becomes an empty string.
        val (color, vehicleName, vehicleImageUrl, fleetName, vehicleId) = driverProfile.fleetedVehicle?.let {
            NTuple5(
                t1 = it.color,
                t2 = it.vehicleDisplayName,
                t3 = it.vehicleImageUrl,
                t4 = driverProfile.fleetName,
                t5 = it.vehicleId ?: "",
            )
        } ?: NTuple5(
            t1 = null,
            t2 = null,
            t3 = null,
            t4 = driverProfile.fleetName,
            t5 = "",
        )

        val vehicleSummary = maintenanceAPI.getServiceSummary(
            fleetId = driverProfile.fleetId,
            fleetVehicleId = driverProfile.fleetVehicleId ?: "-1",
            units = measuringSystemType,
        )
        return MaintenanceVehicleEntity(
            fleetId = driverProfile.fleetId,
            vehicleId = driverProfile.fleetVehicleId!!,
            vehicleRemoteId = vehicleId,
            color = color,
            vehicleName = vehicleName,
            fleetName = fleetName,
            odometer = vehicleSummary.odometer?.toEntity(),
            serviceInterval = vehicleSummary.serviceIntervalDistance?.toEntity(),
            nextService = vehicleSummary.nextServiceOdometer?.toEntity(),
            serviceDue = vehicleSummary.serviceDistanceDue?.toEntity(),
            lastService = vehicleSummary.lastServiceOdometer?.toEntity(),
            totalSpent = vehicleSummary.totalSpent?.toEntity(),
            averageSpend = vehicleSummary.averageSpend?.toEntity(),
            averageCostPerDistance = vehicleSummary.averageCostPerDistance?.averageCost?.let {
                MaintenanceCostEntity(
                    amount = it.amount,
                    currencyCode = it.currencyCode,
                )
            },
            distanceUnit = vehicleSummary.averageCostPerDistance?.distanceUnit,
            imageUrl = vehicleImageUrl,
        )
    }

    override suspend fun updateOdometer(
        fleetId: String,
        fleetVehicleId: String,
        serviceTimestamp: String,
        newOdometer: Odometer,
    ) {
        // Calls the delete endpoint with one item that pairs the given odometer with the service
        // timestamp, so the timestamp picks out the completed service.
        maintenanceAPI.deleteCompletedServices(
            fleetId = fleetId,
            vehicleId = fleetVehicleId,
            items = arrayOf(
                DeleteCompletedMaintenanceRequestItem(
                    odometer = newOdometer,
                    serviceTimestamp = serviceTimestamp,
                )
            ),
        )
    }

    override suspend fun getAdminMaintenanceVehicle(
        fleetId: String,
        fleetedVehicleId: String,
        measuringSystemType: MeasuringSystemType,
    ): MaintenanceVehicleEntity? {
        // Vehicle, summary and fleet are fetched one after another. A missing fleeted vehicle or
        // fleet gives null fields and an empty remote id, while the summary result is always read.
        val fleetedVehicleData = vehicleApiRepository.getFleetedVehicle(fleetId = fleetId, fleetVehicleId = fleetedVehicleId)
        val vehicleSummary = maintenanceAPI.getServiceSummary(
            fleetId = fleetId,
            fleetVehicleId = fleetedVehicleId,
            units = measuringSystemType,
        )

        val fleet = fleetApiRepository.getFleet(fleetId = fleetId)

        return MaintenanceVehicleEntity(
            fleetId = fleetId,
            vehicleId = fleetedVehicleId,
            vehicleRemoteId = fleetedVehicleData?.vehicleId ?: "",
            color = fleetedVehicleData?.color,
            vehicleName = fleetedVehicleData?.vehicleDisplayName,
            fleetName = fleet?.name,
            odometer = vehicleSummary.odometer?.toEntity(),
            serviceInterval = vehicleSummary.serviceIntervalDistance?.toEntity(),
            nextService = vehicleSummary.nextServiceOdometer?.toEntity(),
            serviceDue = vehicleSummary.serviceDistanceDue?.toEntity(),
            lastService = vehicleSummary.lastServiceOdometer?.toEntity(),
            totalSpent = vehicleSummary.totalSpent?.toEntity(),
            averageSpend = vehicleSummary.averageSpend?.toEntity(),
            averageCostPerDistance = vehicleSummary.averageCostPerDistance?.averageCost?.let {
                MaintenanceCostEntity(
                    amount = it.amount,
                    currencyCode = it.currencyCode,
                )
            },
            distanceUnit = vehicleSummary.averageCostPerDistance?.distanceUnit,
            imageUrl = fleetedVehicleData?.vehicleImageUrl,
        )
    }

    override suspend fun editMaintenanceReceipt(
        fleetId: String,
        fleetVehicleId: String,
        receiptForm: MaintenanceCreateReceiptEntity,
        previousTimestamp: String,
    ): MaintenanceReceiptEntity {
        // The edit is keyed by the previous timestamp, because the new body carries a freshly
        // built completion timestamp that differs from the stored one.
        return maintenanceAPI.updateCompletedService(
            fleetId,
            vehicleId = fleetVehicleId,
            serviceTimestamp = previousTimestamp,
            body = receiptForm.toRequestModel(),
        ).toEntity(fleetId)
    }

    override suspend fun updateDistances(
        fleetId: String,
        fleetVehicleId: String,
        vehicleEntity: MaintenanceEditVehicleEntity,
    ) {
        // Null fields in the edit entity are sent as null members of the request rather than being
        // left out by this code.
        maintenanceAPI.createService(
            fleetId = fleetId,
            vehicleId = fleetVehicleId,
            body = MaintenanceServiceIntervalRequest(
                serviceInterval = MaintenanceServiceInterval(
                    value = vehicleEntity.serviceInterval?.let {
                        Distance().apply {
                            f(it.value)
                            e(it.unit.key)
                        }
                    },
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
            )
        )
    }

    override suspend fun createMaintenanceReceipt(
        fleetId: String,
        fleetVehicleId: String,
        receiptForm: MaintenanceCreateReceiptEntity,
    ): MaintenanceReceiptEntity {
        return maintenanceAPI.addCompletedService(
            fleetId,
            vehicleId = fleetVehicleId,
            body = receiptForm.toRequestModel(),
        ).toEntity(fleetId)
    }
}
