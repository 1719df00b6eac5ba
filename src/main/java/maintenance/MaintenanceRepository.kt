/*
 * Declares the data operations of a fleet vehicle's maintenance: reading its receipts and summary,
 * creating and editing receipts, and updating odometer and distances. Unlike
 * MaintenanceInteractor, these methods return plain values with no Resource2 wrapper.
 */
package maintenance

import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceEditVehicleEntity
import io.moj.java.sdk.model.values.Odometer
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceVehicleEntity

/** Maintenance data of a fleet vehicle: its service summary and settings, and its completed services (receipts). */
interface MaintenanceRepository {

    suspend fun getMaintenanceReceipts(fleetId: String, vehicleId: String, sortingOrder: SortingOrder): List<MaintenanceReceiptEntity>

    /**
     * Needs no fleet or vehicle id, unlike the admin variant below; both variants take the
     * measuring system and may return null.
     */
    suspend fun getDriverMaintenanceVehicle(measuringSystemType: MeasuringSystemType): MaintenanceVehicleEntity?

    suspend fun getAdminMaintenanceVehicle(
        fleetId: String,
        fleetedVehicleId: String,
        measuringSystemType: MeasuringSystemType,
    ): MaintenanceVehicleEntity?

    /** Deletes the completed service recorded at [serviceTimestamp] with [newOdometer]. */
    suspend fun updateOdometer(fleetId: String, fleetVehicleId: String, serviceTimestamp: String, newOdometer: Odometer)

    /**
     * Takes the receipt's earlier timestamp next to the new form and returns the receipt as saved.
     */
    suspend fun editMaintenanceReceipt(
        fleetId: String,
        fleetVehicleId: String,
        receiptForm: MaintenanceCreateReceiptEntity,
        previousTimestamp: String,
    ): MaintenanceReceiptEntity

    /**
     * Takes the edited vehicle settings and returns nothing, so no updated entity comes back.
     */
    suspend fun updateDistances(fleetId: String, fleetVehicleId: String, vehicleEntity: MaintenanceEditVehicleEntity)

    suspend fun createMaintenanceReceipt(
        fleetId: String,
        fleetVehicleId: String,
        receiptForm: MaintenanceCreateReceiptEntity,
    ): MaintenanceReceiptEntity
}
