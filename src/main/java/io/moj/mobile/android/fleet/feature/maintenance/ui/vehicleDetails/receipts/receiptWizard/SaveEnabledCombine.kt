/*
 * Saving is allowed only when not busy and the input is valid.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

internal class SaveEnabledCombine {
    suspend fun invoke(busy: Boolean, valid: Boolean): Boolean = !busy && valid
}
