/*
 * BottomSheetBehavior that ignores drags and nested scrolling, so user gestures never move the
 * sheet. Its state can still be changed through the inherited API.
 */
package io.moj.mobile.android.fleet.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor()

    /**
     * Used when the behavior is declared in a layout XML file.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning false here and in onTouchEvent leaves every touch to the children and never starts
     * a drag.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        false

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean = false

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ){
        // Do nothing
    }

    /**
     * Refusing every nested scroll means pre-scroll, pre-fling and stop callbacks for those
     * gestures have nothing to act on; each one is also overridden as a no-op.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean = false

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int,
    ) {
        // Do nothing
    }
}
