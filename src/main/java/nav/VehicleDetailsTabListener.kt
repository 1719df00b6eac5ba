/*
 * Shows a coach mark when the vehicle details trips or live tab is selected, unless a stored
 * preference flag for that tab is already set; reselecting or leaving a tab does nothing.
 */
package nav

import com.google.android.material.tabs.TabLayout
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleDetailsContainerFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleDetailsContainerVM

class VehicleDetailsTabListener(val fragment: VehicleDetailsContainerFragment) : TabLayout.OnTabSelectedListener {

  override fun onTabReselected(tab: TabLayout.Tab) {

  }

  override fun onTabUnselected(tab: TabLayout.Tab) {
  }

  override fun onTabSelected(tab: TabLayout.Tab) {
    // Tabs are matched by their displayed text against the localized titles, so a tab whose label
    // differs from these strings gets no coach mark.
    when (tab.text) {
      fragment.getString(R.string.vehicle_details_title_trips) -> {
        // The flag defaults to false, so the coach mark shows until the preference is set; the
        // same key is passed to showDalmeDex.
        if (!AppPreferences.COACH_MARKS_OVERVIEW_TRIPS_TAB_SHOWN.getBooleanValue((fragment.viewModel as VehicleDetailsContainerVM).appContext, false)) {
          VehicleDetailsContainerFragment.showDalmeDex(fragment, tab.view, fragment.getString(R.string.tutorial_text_vehicles_details_trips), AppPreferences.COACH_MARKS_OVERVIEW_TRIPS_TAB_SHOWN)
        }
      }
      fragment.getString(R.string.vehicle_details_title_live) -> {
        if (!AppPreferences.COACH_MARKS_OVERVIEW_LIVE_TAB_SHOWN.getBooleanValue((fragment.viewModel as VehicleDetailsContainerVM).appContext, false)) {
          VehicleDetailsContainerFragment.showDalmeDex(fragment, tab.view, fragment.getString(R.string.tutorial_text_vehicles_details_live), AppPreferences.COACH_MARKS_OVERVIEW_LIVE_TAB_SHOWN)
        }
      }
    }
  }

}
