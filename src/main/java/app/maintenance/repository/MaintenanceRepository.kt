/*
 * Declares suspending maintenance data operations that return plain values rather than Resource2
 * wrappers. Receipt and vehicle calls take vehicleId and vin, while getVehicleSettings takes only
 * a measuring system type.
 */
package app.maintenance.repository

import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceEditVehicleEntity
import io.moj.java.sdk.model.values.Odometer
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceVehicleEntity
import java.io.Serializable

interface MaintenanceRepository {
    /**
     * The result is typed only as Serializable, so the signature tells callers nothing about the
     * shape of the loaded receipts.
     */
    suspend fun loadReceipts(
        vehicleId: String,
        vin: String,
        sortingOrder: SortingOrder
    ): Serializable

    suspend fun getVehicleSettings(
        measuringSystemType: MeasuringSystemType
    ): MaintenanceVehicleEntity

    /**
     * Unlike the other vehicle calls it also needs a fleetId, and it returns nothing.
     */
    suspend fun updateOdometer(vehicleId: String, vin: String, fleetId: String, value: Odometer)

    suspend fun updateMeasuringSystem(
        vehicleId: String,
        vin: String,
        measuringSystemType: MeasuringSystemType
    ): MaintenanceVehicleEntity

    /**
     * Needs a blobId besides the creation input and returns the resulting receipt entity.
     */
    suspend fun updateReceiptNote(
        vehicleId: String,
        vin: String,
        entity: MaintenanceCreateReceiptEntity,
        blobId: String
    ): MaintenanceReceiptEntity

    suspend fun removeReceipt(
        vehicleId: String,
        vin: String,
        entity: MaintenanceEditVehicleEntity
    )

    suspend fun fetchReceipt(
        vehicleId: String,
        vin: String,
        entity: MaintenanceCreateReceiptEntity
    ): MaintenanceReceiptEntity
}
