/*
 * Raw completion timestamp and odometer of a receipt to delete, plus optional attachment.
 */
package app.maintenance.entity

import io.moj.java.sdk.model.values.Odometer

data class MaintenanceDeleteReceiptEntity(
    val completionMaintenanceTimestampRaw: String,
    val odometerRaw: Odometer,
    val attachmentId: String?
)
