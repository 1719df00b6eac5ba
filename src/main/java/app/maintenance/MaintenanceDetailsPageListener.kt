/*
 * Mirrors ViewPager2 page selection into the host fragment's view model by storing the adapter
 * page at the selected position.
 */
package app.maintenance

import androidx.viewpager2.widget.ViewPager2
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostFragment

internal class MaintenanceDetailsPageListener(
    val maintenanceVehicleDetailsHostFragment: MaintenanceVehicleDetailsHostFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val viewModel = maintenanceVehicleDetailsHostFragment.viewModel
        // Indexing throws if position is outside adapter.pages.
        viewModel.selectedPage.value = maintenanceVehicleDetailsHostFragment.adapter.pages[position]
    }
}
