package app.maintenance

import androidx.viewpager2.widget.ViewPager2
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostVM

internal class MaintenanceDetailsPageListener(
    val maintenanceVehicleDetailsHostFragment: MaintenanceVehicleDetailsHostFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The cast throws if the fragment's view model is of any other type.
        val viewModel = maintenanceVehicleDetailsHostFragment.viewModel as MaintenanceVehicleDetailsHostVM
        // The position indexes the adapter's pages directly, so the pager and the adapter's pages
        // list must stay in the same order and size.
        viewModel.selectedPage.value = maintenanceVehicleDetailsHostFragment.adapter.pages[position]
    }
}
