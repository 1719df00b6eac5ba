/*
 * Sizes the dialog window to the display height plus the status bar height, minus a
 * subclass-supplied offset, pins it to the bottom and dims the content behind it at 0.666.
 */
package io.moj.mobile.android.fleet.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.Dimension
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment

/**
 * Base dialog fragment shown at the bottom of the screen, which leaves
 * [topOffset] pixels of the screen uncovered at the top.
 */
abstract class TopOffsetDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val layoutParams = WindowManager.LayoutParams().apply {
            // Starting from a copy of the window's current attributes keeps every setting that is
            // not overridden below.
            copyFrom(dialog.window!!.attributes)

            // Example: a 2000-pixel display, a 60-pixel status bar and a topOffset of 300 give a
            // 1760-pixel window, which sits at the bottom and leaves the top uncovered.
            var height = resources.displayMetrics.heightPixels
            val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
            height += resources.getDimensionPixelSize(statusBarId)
            height -= topOffset
            this.height = height
            gravity = Gravity.BOTTOM
            dimAmount = 0.666f
        }
        dialog.window!!.attributes = layoutParams
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    @get:Dimension
    abstract val topOffset: Int
}
