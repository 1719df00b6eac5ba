/*
 * Handles the buttons of the maintenance receipts filter screen, choosing the behaviour from the
 * action code given at construction: 0 applies, 1 resets and any other value navigates back.
 * Applying reads the view model's sorting order and its five boolean selections and sends them as
 * a fragment result under the request key from the view model's params. Resetting only clears the
 * selections held in that view model.
 */
package maintenance.receipts

import android.view.View
import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter.MaintenanceReceiptsFilterFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter.MaintenanceReceiptsFilterVM

class ReceiptsFilterClickListener(
    private val fragment: MaintenanceReceiptsFilterFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * The apply and reset branches cast the view model, so a view model of another type throws
     * ClassCastException on those buttons; the back branch needs no cast.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Apply: send the selected sorting order and service types back as the fragment result
            0 -> with(fragment.viewModel as MaintenanceReceiptsFilterVM) {
                // The service list keeps a fixed order regardless of click order: with oil change
                // and tires selected it is [OilChange, Tires], and with nothing selected it is
                // empty. The receiver must read the result under bundle_result_key.
                sendFragmentResult(
                    params.requestKey,
                    bundleOf("bundle_result_key" to MaintenanceReceiptsFilterVM.Result(
                        sortingOrderFlowAlias.flow.value,
                        listOfNotNull(
                            if (oilChangeSelected.value) MaintenanceServiceType.OilChange else null,
                            if (tiresSelected.value) MaintenanceServiceType.Tires else null,
                            if (tuneUpSelected.value) MaintenanceServiceType.TuneUp else null,
                            if (majorSelected.value) MaintenanceServiceType.Major else null,
                            if (otherSelected.value) MaintenanceServiceType.Other else null,
                        )
                    ))
                )
            }
            // Reset: clear every service type selection
            1 -> with(fragment.viewModel as MaintenanceReceiptsFilterVM) {
                // The sorting order is left unchanged; only the service type filters are cleared.
                oilChangeSelected.value = false
                tiresSelected.value = false
                tuneUpSelected.value = false
                majorSelected.value = false
                otherSelected.value = false
            }
            else -> fragment.viewModel.navigateBack()
        }
    }
}
