package app.fragment.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment

/**
 * Forwards bottom sheet callbacks to whichever child fragment the host currently shows; children
 * that do not implement SheetStateListener are skipped.
 */
class SheetStateCallback(
    private val fragment: BaseHostFragment,
    private val containerId: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // With no current fragment, the slide event is dropped.
        fragment.getHostedFragment()?.let { if (it is SheetStateListener) it.onSheetSlide(bottomSheet) }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.getHostedFragment()?.let {
            // containerId lets a listener tell which sheet container raised the change.
            if (it is SheetStateListener) it.onSheetStateChanged(
                bottomSheet = bottomSheet,
                newState = newState,
                containerId = containerId
            )
        }
    }
}
