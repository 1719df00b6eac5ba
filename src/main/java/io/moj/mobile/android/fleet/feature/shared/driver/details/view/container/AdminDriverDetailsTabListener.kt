/*
 * Calls the container fragment's analytics method when the selected tab's label matches the
 * snapshot string resource; reselecting or unselecting a tab does nothing.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.container

import com.google.android.material.tabs.TabLayout
import io.moj.mobile.android.fleet.R

internal class AdminDriverDetailsTabListener(
    private val fragment: AdminDriverDetailsContainerFragment
) : TabLayout.OnTabSelectedListener {


    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The match is on the tab's visible label text, so a null tab or any other label skips
        // tracking.
        if (tab?.text == fragment.getString(R.string.admin_driver_details_snapshot)) {
            fragment.trackAnalytic()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no-op
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // no-op
    }
}
