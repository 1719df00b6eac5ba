/*
 * Holds one receipt row for the list, with display-ready strings beside the raw service types and
 * receipt entity; as a ListItem, list adapters can match it by type.
 */
package app.maintenance.receipts

import alerts.items.ListItem
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity

data class MaintenanceReceiptItemModel(
        val merchant: String,
        val costFormatted: String,
        val services: String,
        val servicesRaw: List<MaintenanceServiceType>,
        val dateFormatted: String,
        val odometerFormatted: String,
        val hasAttachment: Boolean,
        val receiptRaw: MaintenanceReceiptEntity
) : ListItem
