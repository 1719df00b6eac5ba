/*
 * Routes the taps on the driver details overview screen to their actions. Each listener instance
 * serves one button, chosen by the clickType code given at construction. Each tap reads the owning
 * DriverDetailsOverviewFragment's analytics tracker, navigation controller, view model options or
 * child fragment manager. The profile, edit-license and add-license cases log the tap and then
 * navigate. The pro-tip case shows a popup anchored to the tapped view, and every other code opens
 * the vehicle assignment dialog.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.details

import app.navigation2.NavProfilePhotoDirections
import app.navigation2.NavToDriverLicenseDirections
import app.navigation2.NavLicensePhotoDirections

import android.graphics.Point
import android.view.View

import androidx.lifecycle.viewModelScope

import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.driver.assign.view.AssignVehicleFragment
import io.moj.mobile.android.fleet.view.widget.custompopup.CustomPopUpAnimation
import io.moj.mobile.android.fleet.view.widget.custompopup.ProTipPopupView
import popup.CustomPopup
import app.util3.simpleClassName
import kotlin.math.roundToInt

/**
 * [View.OnClickListener] for buttons inside [DriverDetailsOverviewFragment].
 */
class DriverDetailsOverviewClickListener(
    private val fragment: DriverDetailsOverviewFragment, private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            CLICK_DRIVER_PROFILE -> {
                // Each navigating branch logs its tap through trackIO in the view model's scope
                // and then navigates, without waiting on or checking the logging.
                fragment.analyticsTracker.trackIO(fragment.viewModel.viewModelScope) {
                    fragment.logProfilePhotoUpdateTapped()
                }
                // The profile photo and driver license directions take the bootstrap options plus
                // a second argument of 0, while the license photo direction below takes only the
                // options.
                fragment.navController.navigate(
                    NavProfilePhotoDirections(
                        fragment.viewModel.bootstrapOptions, 0
                    )
                )
            }
            CLICK_EDIT_LICENSE -> {
                fragment.analyticsTracker.trackIO(fragment.viewModel.viewModelScope) {
                    fragment.logEditLicenseTapped()
                }
                fragment.navController.navigate(
                    NavToDriverLicenseDirections(
                        fragment.viewModel.bootstrapOptions, 0
                    )
                )
            }
            CLICK_ADD_LICENSE -> {
                fragment.analyticsTracker.trackIO(fragment.viewModel.viewModelScope) {
                    fragment.logAddLicenseTapped()
                }
                fragment.navController.navigate(
                    NavLicensePhotoDirections(
                        fragment.viewModel.bootstrapOptions
                    )
                )
            }
            CLICK_PRO_TIP -> {
                // The popup needs the tapped view as its anchor, so this branch requires a
                // non-null view.
                val anchor = view!!
                val display = fragment.requireActivity().windowManager.getDefaultDisplay()
                val size = Point()
                display.getSize(size)
                // The popup width is the screen width minus 24dp of padding on each side. For
                // example, a 1080px screen with padding_24dp resolving to 72px gives 1080 - 144 =
                // 936px.
                val width: Int =
                    size.x - 2 * fragment.requireContext().resources.getDimension(R.dimen.padding_24dp).roundToInt()
                val popupView = ProTipPopupView(
                    fragment.requireContext(),
                    fragment.getString(R.string.driver_pro_tip),
                    fragment.getString(R.string.driver_pro_tip_content),
                    width,
                    ProTipPopupView.PopupAlignment.ALIGN_TOP_RIGHT,
                    false
                )
                val popup = CustomPopup.Builder(fragment.requireContext()).apply {
                    contentView = popupView
                    height = popupView.getDesiredHeight()
                    this.width = popupView.getDesiredWidth()
                    animation = CustomPopUpAnimation.FADE
                    dismissOnTouch = true
                    focusable = true
                }.build()
                // The popup moves left by the anchor's x within its parent, less one padding, so
                // its left edge lands one padding in from the parent's left. For example, an
                // anchor at x = 900 with 72px padding gives an offset of -828.
                val offsetUnit: Int = -(
                    anchor.getX() - fragment.requireContext().resources.getDimension(R.dimen.padding_24dp)
                ).roundToInt()
                popup.popupWindow.showAsDropDown(anchor, offsetUnit, 0)
            }
            else -> {
                // Reached for CLICK_ASSIGN_VEHICLE and for any code not matched above, such as a
                // value above 4.
                val dialog: AssignVehicleFragment = AssignVehicleFragment.newInstance(
                    fragment.driverName, fragment.viewModel.bootstrapOptions
                )
                dialog.show(
                    fragment.getChildFragmentManager(),
                    dialog.simpleClassName()
                )
                // The fragment becomes the dialog's listener right after show is called. Show only
                // commits a transaction, so the listener is set before the dialog's own callbacks
                // run.
                dialog.listener = fragment
            }
        }
    }

    companion object {
        const val CLICK_DRIVER_PROFILE = 0
        const val CLICK_EDIT_LICENSE = 1
        const val CLICK_ADD_LICENSE = 2
        const val CLICK_PRO_TIP = 3
        const val CLICK_ASSIGN_VEHICLE = 4
    }
}
