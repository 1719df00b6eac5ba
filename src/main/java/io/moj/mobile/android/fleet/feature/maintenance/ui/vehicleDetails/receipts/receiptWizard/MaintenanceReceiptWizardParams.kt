/*
 * Describes what the receipt wizard starts with, sealed so a caller picks either adding a receipt
 * to a fleet vehicle or editing an existing receipt entity; Parcelable lets it travel in Android
 * bundles.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import android.os.Parcelable

import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity

import kotlinx.parcelize.Parcelize

internal sealed class MaintenanceReceiptWizardParams : Parcelable {

  /**
   * Declared here so both cases carry it; it may be null.
   */
  abstract val requestKey: String?

  @Parcelize
  internal data class AddReceipt(
    override val requestKey: String?,
    val fleetId: String,
    val fleetedVehicleId: String,
    val currentOdometerValue: String?,
  ) : MaintenanceReceiptWizardParams()

  @Parcelize
  internal data class EditReceipt(
    override val requestKey: String?,
    val receiptRaw: MaintenanceReceiptEntity,
  ) : MaintenanceReceiptWizardParams()
}
