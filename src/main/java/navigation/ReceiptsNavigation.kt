package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter.MaintenanceReceiptsFilterParams
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard.MaintenanceReceiptWizardParams

/** From the receipts tab to the receipts filter, with the "params" MaintenanceReceiptsFilterFragmentArgs reads. */
data class FilterNavigation(
    val params: MaintenanceReceiptsFilterParams,
    val marker: Int = 0,
) : NavDirections {
    override val actionId: Int get() = R.id.action_maintenanceVehicleDetails_to_receiptsFilter

    override val arguments: Bundle get() = bundleOf("params" to params)
}

/** From the receipts tab to the receipt wizard, with the "params" MaintenanceReceiptWizardFragmentArgs reads. */
internal data class EditReceiptNavigation(
    val params: MaintenanceReceiptWizardParams,
    val marker: Int = 0,
) : NavDirections {
    override val actionId: Int get() = R.id.action_maintenanceVehicleDetails_to_receiptWizard

    override val arguments: Bundle get() = bundleOf("params" to params)
}
