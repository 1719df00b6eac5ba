/*
 * Relays bottom-sheet slide and state events to the fragment the host currently holds, only if it
 * implements SheetStateListener; the hosted fragment is looked up again on each event, and a null
 * or non-listener one gets nothing.
 */
package app.fragment.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment

class SheetStateCallback(
    private val fragment: BaseHostFragment,
    private val headerOffset: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset is not passed on.
        fragment.getHostedFragment()?.let { if (it is SheetStateListener) it.onSheetSlide(bottomSheet) }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.getHostedFragment()?.let {
            // headerOffset is the sheet's peek height, which a listener takes off the sheet height.
            if (it is SheetStateListener) it.onSheetStateChanged(
                bottomSheet = bottomSheet,
                newState = newState,
                headerOffset = headerOffset
            )
        }
    }
}
