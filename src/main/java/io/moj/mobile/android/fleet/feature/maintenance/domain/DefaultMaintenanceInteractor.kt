/*
 * Implements the maintenance interactor by forwarding each request to the maintenance repository,
 * vehicle and driver API sources or the archive sync use case, and turning the outcome into a
 * Resource2 through the exception mapper. Each public method runs its work inside runCatching, so
 * thrown errors come back as mapped failures instead of propagating. Vehicle details branch on the
 * user role from the auth interactor, and vehicle lists come from the fleet's vehicles. Receipts
 * are created, edited and deleted through the repository, and deleting a receipt may also remove
 * its attachment. No state is kept between calls beyond the injected collaborators.
 */
package io.moj.mobile.android.fleet.feature.maintenance.domain

import maintenance.MaintenanceInteractor
import maintenance.MaintenanceRepository

import android.content.Context

import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceDeleteReceiptEntity
import app.maintenance.entity.MaintenanceEditVehicleEntity
import app.maintenance.entity.MaintenanceSelectVehicleEntity

import app.result2.getOrThrow
import app.result2.toResult

import app.state.LoadState
import app.state.Resource2

import app.util3.simpleClassName

import sync.ArchiveSyncUseCase
import sync.DriverProfileApiRepository

import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceVehicleEntity

import app.remote.source.AuthApiInteractor
import app.remote.source.VehicleApiInteractor

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import user.UserRole.UserRoleAdmin
import user.UserRole.UserRoleDriver

import logging.AppLogger

import summary.CompoundFleetedVehicle.AssignedVehicleSummary
import summary.CompoundFleetedVehicle

import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit

import app.error.ExceptionMapper

class DefaultMaintenanceInteractor(
    private val vehicleApiInteractor: VehicleApiInteractor,
    private val exceptionMapper: ExceptionMapper,
    private val driverProfileApiRepository: DriverProfileApiRepository,
    private val environment: Environment,
    private val context: Context,
    private val maintenanceRepository: MaintenanceRepository,
    private val userMeasurementUnit: UserMeasurementUnit,
    private val archivesApiRepository: ArchiveSyncUseCase,
    private val authApiInteractor: AuthApiInteractor,
) : MaintenanceInteractor {

    /**
     * Only an AssignedVehicleSummary carries a driver, so for any other summary hasAssignedDriver
     * is false and driverImageUrl is null.
     */
    private fun CompoundFleetedVehicle.toSelectVehicleEntity(
        fleetId: String,
    ): MaintenanceSelectVehicleEntity {
        val vehicle = this.fleetedVehicle()
        val driver = (this as? AssignedVehicleSummary)?.driver
        return MaintenanceSelectVehicleEntity(
            fleetId = fleetId,
            fleetedVehicleId = vehicle.id,
            vehicleName = vehicle.vehicleDisplayName,
            licensePlate = vehicle.vehicle.k(),
            vehicleImageUrl = vehicle.vehicleImageUrl,
            hasAssignedDriver = this is AssignedVehicleSummary,
            driverImageUrl = driver?.profileImageUrl,
        )
    }

    override suspend fun getMaintenanceReceipts(
        fleetId: String,
        fleetedVehicleId: String,
        orderBy: SortingOrder,
    ): Resource2<List<MaintenanceReceiptEntity>> {
        val result = runCatching {
            maintenanceRepository.getMaintenanceReceipts(fleetId, fleetedVehicleId, orderBy)
        }
        // Any exception from the repository becomes a failure built by the exception mapper; a
        // normal return becomes a success holding the list.
        return result.toResult(exceptionMapper)
    }

    override suspend fun getMaintenanceVehicle(
        fleetId: String,
        fleetedVehicleId: String,
    ): Resource2<MaintenanceVehicleEntity> {
        val result = runCatching {
            // checkNotNull turns a null vehicle from either repository call into an
            // IllegalStateException, which runCatching catches and maps to a failure. The same
            // happens to any role other than admin or driver. The driver branch receives only the
            // measuring system, so the fleet and vehicle ids are not used for drivers.
            checkNotNull(when (val user = authApiInteractor.getUserRole()) {
                is UserRoleAdmin -> maintenanceRepository.getAdminMaintenanceVehicle(
                    fleetId,
                    fleetedVehicleId,
                    userMeasurementUnit.getMeasuringSystemType()
                )

                is UserRoleDriver -> maintenanceRepository.getDriverMaintenanceVehicle(
                    measuringSystemType = userMeasurementUnit.getMeasuringSystemType(),
                )

                else -> throw IllegalStateException("Unknown user role")
            })
        }
        return result.toResult(exceptionMapper)
    }

    override suspend fun editReceipt(
        fleetId: String,
        fleetedVehicleId: String,
        receiptEntity: MaintenanceCreateReceiptEntity,
        oldReceipt: MaintenanceReceiptEntity,
    ): Resource2<MaintenanceReceiptEntity> {
        val result = runCatching {
            // The old receipt's raw date timestamp is passed along with the new data, so callers
            // must supply the receipt being replaced, not just its new contents.
            maintenanceRepository.editMaintenanceReceipt(
                fleetId,
                fleetedVehicleId,
                receiptEntity,
                oldReceipt.dateTimestampRaw
            )
        }
        return result.toResult(exceptionMapper)
    }

    override suspend fun editVehicle(
        fleetId: String,
        fleetedVehicleId: String,
        data: MaintenanceEditVehicleEntity,
    ): Resource2<Unit> = coroutineScope {
        val editServiceMaintenanceResult = async {
            // If nextService, serviceInterval and odometer are all null, nothing is sent and the
            // call still succeeds with Unit. If only odometer is set, updateDistances still
            // receives the whole data entity.
            val vehicle = if (data.nextService == null && data.serviceInterval == null && data.odometer == null) {
                // no data change
                null
            } else {
                data
            }
            runCatching {
                vehicle?.let { maintenanceRepository.updateDistances(fleetId, fleetedVehicleId, it) }
                Unit
            }.toResult(exceptionMapper)
        }
        runCatching {
            // Awaiting inside coroutineScope means the method returns only after the update
            // finishes. getOrThrow unwraps the inner result, and the outer runCatching turns it
            // back into the returned Resource2.
            editServiceMaintenanceResult.await().getOrThrow()
        }.toResult(exceptionMapper)
    }

    override suspend fun deleteReceipt(
        fleetId: String,
        fleetedVehicleId: String,
        receipt: MaintenanceDeleteReceiptEntity,
    ): Resource2<Unit> {
        val result = runCatching {
            // The odometer update runs first. If it throws, the attachment is never touched and
            // the whole call fails.
            maintenanceRepository.updateOdometer(
                fleetId,
                fleetedVehicleId,
                receipt.completionMaintenanceTimestampRaw,
                receipt.odometerRaw
            )
            // A null attachmentId skips deletion. A failed deletion is only logged as a warning,
            // so the receipt deletion still reports success.
            receipt.attachmentId?.let {
                runCatching { archivesApiRepository.deleteAttachment(it) }.onFailure {
                    AppLogger.DEFAULT.warn(
                        tag = this.simpleClassName,
                        message = "Silent error while deleting attachment id on delete receipt action",
                    )
                }
            }
            // Unit fixes the block's value, so the result does not depend on what the attachment
            // branch returned.
            Unit
        }
        return result.toResult(exceptionMapper)
    }

    override suspend fun createReceipt(
        fleetId: String,
        fleetedVehicleId: String,
        data: MaintenanceCreateReceiptEntity,
    ): Resource2<MaintenanceReceiptEntity> {
        val result = runCatching {
            maintenanceRepository.createMaintenanceReceipt(fleetId, fleetedVehicleId, data)
        }
        return result.toResult(exceptionMapper)
    }

    override suspend fun getVehiclesList(fleetId: String): Resource2<List<MaintenanceSelectVehicleEntity>> {
        val list = runCatching {
            // Success maps every vehicle, Idle yields an empty list, and Failure rethrows its
            // cause so the exception mapper handles it like any other error.
            when (val result = vehicleApiInteractor.getFleetedVehicles(fleetId)) {
                is LoadState.Success -> {
                    result.value.map { it.toSelectVehicleEntity(fleetId) }
                }

                is LoadState.Idle -> {
                    emptyList()
                }

                is LoadState.Failure -> {
                    throw result.cause
                }
            }
        }
        return list.toResult(exceptionMapper)
    }

    override suspend fun getDriverAssignedVehicle(): Resource2<MaintenanceSelectVehicleEntity?> {
        val driverVehicle = runCatching {
            val driver = driverProfileApiRepository.getDriverProfile()
            // When the driver has no currently assigned vehicle, the method succeeds with null
            // rather than failing.
            val vehicle = driver.currentlyAssignedFleetVehicle
            vehicle?.let {
                // first() throws when fleetIds is empty, which ends as a mapped failure. A missing
                // vehicle name becomes an empty string. hasAssignedDriver is always true because
                // the vehicle comes from the driver's own profile.
                MaintenanceSelectVehicleEntity(
                    fleetId = vehicle.fleetIds.first(),
                    fleetedVehicleId = vehicle.id,
                    vehicleName = vehicle.vehicle?.name.orEmpty(),
                    licensePlate = vehicle.vehicle?.k(),
                    vehicleImageUrl = vehicle.getImageUrl(environment),
                    hasAssignedDriver = true,
                    driverImageUrl = driver.profileImage?.buildImageUrl(
                        context,
                        environment
                    ),
                )
            }
        }
        return driverVehicle.toResult(exceptionMapper)
    }

    override suspend fun deleteAttachment(attachmentId: String): Resource2<Unit> {
        val result = runCatching {
            // Unlike the attachment removal in deleteReceipt, a failure here is returned to the
            // caller instead of being logged and ignored.
            archivesApiRepository.deleteAttachment(attachmentId)
            Unit
        }
        return result.toResult(exceptionMapper)
    }
}
