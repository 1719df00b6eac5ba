/*
 * Reacts to a color pick by asking the bound service to start an update, then showing a success
 * dialog on the color picker fragment.
 */
package app.vehicle.details

import nav.ColorItem
import nav.ColorSelectedListener
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleSelectColorFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabFragment
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog

class ColorSelectionListener(
    private val overviewFragment: VehicleDetailsOverviewTabFragment,
    private val colorFragment: VehicleSelectColorFragment
) : ColorSelectedListener {

    override fun onColorSelected(color: ColorItem) {
        // Both binder and service may be null; then no update starts, yet the dialog below still
        // shows.
        overviewFragment.containerViewModel.serviceConnection.binder?.service?.startUpdate()
        colorFragment.showSuccessDialog(colorFragment.getString(R.string.vehicle_properties_color_picker_success_dialog_message), null)
    }
}
