/*
 * Wraps a PopupWindow built from a Builder whose defaults are the display width, a 60 dp height
 * and a fade animation. Showing is deferred by posting a runnable to the anchor, and showPending
 * stops a second show from being queued. The content click listener and the TouchDismissListener
 * both dismiss the window and clear that flag, but only when dismissOnTouch is set.
 */
package popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import io.moj.mobile.android.fleet.view.widget.custompopup.CustomPopUpAnimation

@SuppressLint("InflateParams")
class CustomPopup(val context: Context, val builder: Builder) {

    val popupWindow: PopupWindow
    /**
     * Set by showAboveAnchor and cleared here only by the touch-dismiss paths, so further show
     * calls return early until one of them runs.
     */
    var showPending = false

    class Builder(val context: Context) {
        var focusable = false
        var width = 0
        var height = 0
        var contentView: View? = null
        var animation: CustomPopUpAnimation
        var dismissOnTouch = false

        fun build() = CustomPopup(context, this)

        init {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            width = size.x
            // The height is converted from 60 dp to pixels, so a density of 2.0 gives 120 px.
            height = (60 * context.resources.displayMetrics.density).toInt()
            animation = CustomPopUpAnimation.FADE
        }
    }

    // Picks the window animation style that matches the builder's animation type
    fun applyAnimationStyle() {
        // Each animation type maps to its own window animation style resource; types other than
        // ELASTIC and FADE share the last style.
        when (builder.animation) {
            CustomPopUpAnimation.ELASTIC -> popupWindow.setAnimationStyle(2132083128)
            CustomPopUpAnimation.FADE -> popupWindow.setAnimationStyle(2132083129)
            else -> popupWindow.setAnimationStyle(2132083130)
        }
    }



    /**
     * Show the popup display above the target anchor
     */
    fun showAboveAnchor(yOffset: Int, anchor: View) {
        // A repeated call before dismissal is ignored.
        if (showPending) return
        showPending = true
        // Posting defers the show until the anchor has been laid out, so its measured width and
        // height are valid when the offsets are computed.
        anchor.post(AnchoredPopupShowRunnable(this, this, anchor, yOffset))
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mainView = builder.contentView ?: inflater.inflate(2131558683, null)
        // The view is inflated without a parent, so its layout params are set here from the
        // builder's size.
        mainView.layoutParams = RelativeLayout.LayoutParams(builder.width, builder.height)

        popupWindow = PopupWindow(
            mainView,
            builder.width,
            builder.height,
            builder.focusable
        )

        mainView.setOnClickListener {
            if (builder.dismissOnTouch) {
                popupWindow.dismiss()
                showPending = false
            }
        }

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.setOutsideTouchable(true)
        // With outside touches enabled, touches beyond the popup reach this interceptor as
        // ACTION_OUTSIDE.
        popupWindow.setTouchInterceptor(TouchDismissListener(this))
    }
}
