/*
 * Handles clicks on the vehicle trip details screen and picks the action by the kind given at
 * construction. Kind 0 calls onBackPressed on the host activity. Kind 1 shows a fading tip popup
 * about erase protection above the clicked view. Kind 2 collapses the map expander if it is
 * expanded. Any other kind switches the map type.
 */
package app.tripdetails

import android.view.View
import dimens.pixelsToDp
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle.VehicleTripDetailsFragment
import io.moj.mobile.android.fleet.view.widget.ViewExpander
import io.moj.mobile.android.fleet.view.widget.custompopup.CustomPopUpAnimation
import io.moj.mobile.android.fleet.view.widget.custompopup.ProTipPopupView
import popup.CustomPopup

class TripDetailsClickListener(val fragment: VehicleTripDetailsFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.hostActivity().onBackPressed()
            1 -> {
                val dp =
                    fragment.requireContext().resources.getDimension(R.dimen.trip_detail_tips_popup_width)
                        .pixelsToDp
                val eraseProtectPopUp = ProTipPopupView(
                    fragment.requireContext(),
                    fragment.getString(R.string.st_erase_protect_tip_title),
                    fragment.getString(R.string.st_erase_protect_tip_info),
                    dp
                )
                // The popup takes the tip view's own desired height and width, closes on touch,
                // and is focusable. It is shown with the clicked view as anchor, along with the
                // small_gap dimension in pixels.
                CustomPopup.Builder(fragment.requireContext()).apply {
                    contentView = eraseProtectPopUp
                    height = eraseProtectPopUp.getDesiredHeight()
                    width = eraseProtectPopUp.getDesiredWidth()
                    setAnimation(CustomPopUpAnimation.FADE)
                    dismissOnTouch = true
                    focusable = true
                }.build().showAboveAnchor(
                    fragment.requireContext().resources.getDimensionPixelSize(R.dimen.small_gap),
                    view
                )
            }
            2 -> {
                // Both properties are lateinit; do nothing until they have been set
                val expander = try {
                    // googleMap is read first, so the try also gives null when the map is not
                    // ready, even if the expander has been set.
                    fragment.googleMap
                    fragment.mapViewExpander
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // Collapse runs only from the Expanded state, and any other expander state leaves
                // the map alone.
                if (expander != null && expander.state is ViewExpander.State.Expanded) {
                    expander.collapse()
                }
            }
            else -> {
                // Toggles between map types 1 and 2
                val googleMap = fragment.googleMap
                googleMap.k(if (googleMap.f() == 1) 2 else 1)
            }
        }
    }
}
