/*
 * Immutable data for a new maintenance receipt; odometer, date and service types are required,
 * while merchant, cost, note and attachment are optional.
 */
package app.maintenance.entity

import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceCostEntity
import org.threeten.bp.LocalDate

data class MaintenanceCreateReceiptEntity(
    val serviceTypes: Set<MaintenanceServiceType>,
    val merchant: String?,
    val odometer: DistanceEntity,
    val cost: MaintenanceCostEntity?,
    val date: LocalDate,
    val note: String?,
    val attachmentId: String?,
)
