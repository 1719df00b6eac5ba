/*
 * Handles clicks on the driver licence screen, with the action fixed by the integer given at
 * construction. It acts through the fragment it holds: its activity for going back, its view model
 * for reloading, and its analytics tracker and nav controller for the photo flow.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license

import android.view.View
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import app.navigation2.NavLicensePhotoUpdateDirections
import util.ResponseUtils

class LicenseClickListener(
    private val fragment: DriverLicenseFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0: back, 1: reload the license, otherwise: open the license photo update
        when (clickType) {
            0 -> {
                // requireActivity throws if the fragment is no longer attached to an activity.
                fragment.requireActivity().onBackPressed()
            }
            1 -> {
                // true forces the reload, unlike the view model's first load, which passes false.
                fragment.viewModel.loadLicense(true)
            }
            else -> {
                //Analytics
                fragment.analyticsTracker.trackIO(
                    ResponseUtils.getNavActionEvent(fragment.viewModel)
                ) { fragment.userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_LICENSE_REUPLOAD_IMAGE_ICON_TAPPED) }

                // The tap is tracked first. Then the photo update destination opens with the
                // bootstrap option from the fragment's navigation arguments.
                fragment.findNavController().navigate(
                    NavLicensePhotoUpdateDirections(
                        fragment.navArgs.bootstrapOption
                    )
                )
            }
        }
    }
}
