/*
 * Outcome of the receipt wizard as one of three Parcelable cases: a created or an edited receipt,
 * each carrying its entity, or a deletion carrying no data.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import android.os.Parcelable

import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity

import kotlinx.parcelize.Parcelize

internal sealed class MaintenanceReceiptWizardResult : Parcelable {

  @Parcelize
  internal data class Created(
    val createdReceipt: MaintenanceReceiptEntity,
  ) : MaintenanceReceiptWizardResult()

  /**
   * A singleton object, since a deletion carries no receipt.
   */
  @Parcelize
  internal object Deleted : MaintenanceReceiptWizardResult()

  @Parcelize
  internal data class Edited(
    val editedReceipt: MaintenanceReceiptEntity,
  ) : MaintenanceReceiptWizardResult()
}
