/*
 * Declares the suspend operations behind the maintenance screens, each wrapping its result in
 * Resource2. They cover reading a vehicle's receipts and maintenance summary, creating, editing
 * and deleting receipts and attachments, editing the vehicle's maintenance settings, and listing
 * the vehicles to pick from.
 */
package maintenance

import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceDeleteReceiptEntity
import app.maintenance.entity.MaintenanceEditVehicleEntity
import app.maintenance.entity.MaintenanceSelectVehicleEntity
import app.state.Resource2
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceVehicleEntity

/** What the maintenance screens ask for; failures come back as [Resource2.Failure]. */
interface MaintenanceInteractor {

    /**
     * Returns the vehicle's receipts in the order that orderBy gives.
     */
    suspend fun getMaintenanceReceipts(
        fleetId: String,
        fleetedVehicleId: String,
        orderBy: SortingOrder,
    ): Resource2<List<MaintenanceReceiptEntity>>

    suspend fun getMaintenanceVehicle(fleetId: String, fleetedVehicleId: String): Resource2<MaintenanceVehicleEntity>

    /**
     * Takes both the edited form and the receipt as it was before the edit, and returns the
     * receipt as saved.
     */
    suspend fun editReceipt(
        fleetId: String,
        fleetedVehicleId: String,
        receiptEntity: MaintenanceCreateReceiptEntity,
        oldReceipt: MaintenanceReceiptEntity,
    ): Resource2<MaintenanceReceiptEntity>

    suspend fun editVehicle(fleetId: String, fleetedVehicleId: String, data: MaintenanceEditVehicleEntity): Resource2<Unit>

    suspend fun deleteReceipt(fleetId: String, fleetedVehicleId: String, receipt: MaintenanceDeleteReceiptEntity): Resource2<Unit>

    suspend fun createReceipt(
        fleetId: String,
        fleetedVehicleId: String,
        data: MaintenanceCreateReceiptEntity,
    ): Resource2<MaintenanceReceiptEntity>

    suspend fun getVehiclesList(fleetId: String): Resource2<List<MaintenanceSelectVehicleEntity>>

    /**
     * Takes no fleet or vehicle id, and a success may hold null because the value type is
     * nullable.
     */
    suspend fun getDriverAssignedVehicle(): Resource2<MaintenanceSelectVehicleEntity?>

    suspend fun deleteAttachment(attachmentId: String): Resource2<Unit>
}
