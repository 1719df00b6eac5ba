/*
 * Reads the theme's listDivider drawable once at construction and uses it in two RecyclerView
 * passes. getItemOffsets reserves a strip below each item (vertical) or to its right (horizontal),
 * and onDraw paints the drawable into that strip. Both passes follow the same orientation and
 * showLastDivider values. The divider is a public var, so a subclass init, which runs after this
 * one, can replace it. While it is null, offsets are empty and nothing is drawn.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.State
import app.util3.simpleClassName
import kotlin.math.roundToInt
import logging.AppLogger

open class DividerItemDecoration(
    context: Context,
    orientation: Int,
    showLastDivider: Boolean
) : ItemDecoration() {
    private val orientation: Int
    private val showLastDivider: Boolean

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
    /**
     * Null when the theme has no listDivider; each use below with !! follows a null check earlier
     * in the same method.
     */
    var divider: Drawable?

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        if (divider == null) {
            AppLogger.DEFAULT
                .warn(
                    simpleClassName(this),
                    "@android:attr/listDivider was not set in the theme " + "used for this DividerItemDecoration. Please set that attribute all call setDrawable()",
                    null
                )
        }
        // The TypedArray must be recycled, and only after getDrawable has read from it.
        styledAttributes.recycle()
        this.orientation = orientation
        this.showLastDivider = showLastDivider
    }


    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: State
    ) {
        if (divider == null) {
            outRect.setEmpty()
            return
        }
        // This layout position is compared with state.itemCount to find the final item.
        val position = (view.layoutParams as LayoutParams).viewLayoutPosition
        val itemCount = state.itemCount
        if (showLastDivider) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The indexed assignment calls Rect.set(left, top, right, bottom), so only bottom
                // gets the divider's intrinsic height.
                outRect[0, 0, 0] = divider!!.intrinsicHeight
            } else {
                outRect[0, 0, divider!!.intrinsicWidth] = 0
            }
        } else if (position == itemCount - 1) {
            outRect.setEmpty()
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect[0, 0, 0] = divider!!.intrinsicHeight
        } else {
            outRect[0, 0, divider!!.intrinsicWidth] = 0
        }
    }

    final override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: State
    ) {
        // getDecoratedBottom/Right below need the layout manager, so drawing stops without one.
        if (parent.layoutManager == null || divider == null) return
        if (orientation == LinearLayoutManager.VERTICAL) {
            c.save()
            val left: Int
            val right: Int
            // When the list clips to padding, dividers span only the padded width and are clipped
            // so they never paint into the padding.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                c.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            // childCount counts only attached views, so with showLastDivider false the loop skips
            // whichever child is attached last.
            val childCount = if (showLastDivider) parent.childCount else parent.childCount - 1
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                // The decorated bottom already includes the offset reserved above, so the divider
                // fills that strip, and translationY keeps it moving with an animating item.
                // Example: decorated bottom 200 and height 2 give bounds from 198 to 200.
                val bottom: Int = parent.layoutManager!!.getDecoratedBottom(child) + Math.round(child.translationY)
                val top = bottom - divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
            c.restore()
        } else {
            c.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = if (showLastDivider) parent.childCount else parent.childCount - 1
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                // Same as the vertical case, but measured from the decorated right edge with
                // translationX: right 300 and width 2 give left 298.
                val right: Int = parent.layoutManager!!.getDecoratedRight(child) + child.translationX.roundToInt()
                val left = right - divider!!.intrinsicWidth
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
            c.restore()
        }
    }
}
