/*
 * Declares suspending maintenance operations on receipts, receipt types, vehicle data and
 * settings. Every method except updateVehicleSettings wraps its outcome in Resource2, so callers
 * read success or failure from that wrapper. Most methods identify the vehicle by both vehicleId
 * and vin. getReceiptTypes takes only vehicleId, deleteReceipt only a receipt id, and
 * getMaintenanceSettings nothing.
 */
package app.maintenance.repository

import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceDeleteReceiptEntity
import app.maintenance.entity.MaintenanceEditVehicleEntity
import app.maintenance.entity.MaintenanceSelectVehicleEntity
import app.state.Resource2
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceVehicleEntity

interface MaintenanceInteractor {
    suspend fun getReceipts(
        vehicleId: String,
        vin: String,
        sortingOrder: SortingOrder
    ): Resource2<List<MaintenanceReceiptEntity>>

    suspend fun getMaintenanceVehicle(
        vehicleId: String,
        vin: String
    ): Resource2<MaintenanceVehicleEntity>

    /**
     * Takes both the creation input and a receipt entity, and returns a receipt entity inside
     * Resource2.
     */
    suspend fun addReceipt(
        vehicleId: String,
        vin: String,
        entity: MaintenanceCreateReceiptEntity,
        receipt: MaintenanceReceiptEntity
    ): Resource2<MaintenanceReceiptEntity>

    /**
     * Returns nothing, so unlike its siblings it gives the caller no Resource2 result to inspect.
     */
    suspend fun updateVehicleSettings(
        vehicleId: String,
        vin: String,
        entity: MaintenanceEditVehicleEntity
    )

    suspend fun uploadReceiptImage(
        vehicleId: String,
        vin: String,
        data: MaintenanceDeleteReceiptEntity
    ): Resource2<Unit>

    suspend fun updateReceipt(
        vehicleId: String,
        vin: String,
        newReceipt: MaintenanceCreateReceiptEntity
    ): Resource2<MaintenanceReceiptEntity>

    suspend fun getReceiptTypes(
        vehicleId: String
    ): Resource2<List<MaintenanceSelectVehicleEntity>>

    suspend fun getMaintenanceSettings(): Resource2<MaintenanceSelectVehicleEntity>

    suspend fun deleteReceipt(
        receiptId: String
    ): Resource2<Unit>
}
