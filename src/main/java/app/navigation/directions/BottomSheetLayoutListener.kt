package app.navigation.directions

import android.view.ViewTreeObserver
import app.fragment.sheet.SheetStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeFragment

/**
 * Once laid out with the bottom sheet expanded, passes a small height and the sheet view
 * to the current child fragment when it is a [SheetStateListener].
 */
class BottomSheetLayoutListener(val homeFragment: AdminHomeFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass, so the child may receive onSheetStateUpdate many times while the
     * sheet stays expanded.
     */
    override fun onGlobalLayout() {
        // A fragment without a view has been torn down; nothing is reported then.
        if (this.homeFragment.getView() != null) {
            val behavior = this.homeFragment.bottomSheetBehavior
            // Only the expanded state is acted on; any other state, or no behavior yet, is
            // ignored.
            if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                val currentFragment = this.homeFragment.getHostedFragment()
                if (currentFragment is SheetStateListener) {
                    currentFragment.onSheetStateUpdate(
                        homeFragment.resources.getDimensionPixelSize(R.dimen.height_small),
                        homeFragment.bottomSheetView
                    )
                }
            }
        }
    }
}
