/*
 * A compound view that shows a tire-wear scan status as a spinner, an icon or nothing, inflated
 * from a layout holding a status icon and a progress bar. Assigning tireWearStatus, directly or
 * through the tireWearStatus binding adapter, updates visibility and the icon image. Only a
 * Succeed status makes the icon clickable. Icon clicks go to the most recently registered
 * listener.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.TireWearStatus
import androidx.databinding.BindingAdapter

class CalraVioStatusComponent @JvmOverloads constructor(
    ctx: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
) : FrameLayout(ctx, attrSet, defStyle) {

    private val statusIcon: ImageView
    private val progressBar: ProgressBar

    companion object {
        const val DEFAULT_VALUE = 0

        /** Binding adapter of the tire selector layouts; a missing status shows as unknown. */
        @JvmStatic
        @BindingAdapter("tireWearStatus")
        fun bindTireWearStatus(view: CalraVioStatusComponent, status: CalraVioStatus?) {
            view.tireWearStatus = status ?: CalraVioStatus.Unknown.instance
        }
    }

    private var statusIconClickListener: (() -> Unit)? = null
    /**
     * The initializer stores Unknown without running the setter, so until the first assignment the
     * views keep the visibility set in the inflated layout.
     */
    var tireWearStatus: CalraVioStatus = CalraVioStatus.Unknown.instance
        set(value) {
            // Processing and Unknown are matched by equality with their shared instances: the
            // spinner shows only while processing, and neither view shows when the status is
            // unknown.
            when (value) {
                CalraVioStatus.Processing.instance -> {
                    statusIcon.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                }
                CalraVioStatus.Unknown.instance -> {
                    statusIcon.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
                else -> {
                    progressBar.visibility = View.GONE
                    statusIcon.visibility = View.VISIBLE
                    // Succeed maps its tire wear to one of three drawables, and the two failure
                    // states set resource 0, which leaves the icon visible with no image. Any
                    // other status throws.
                    val imgRes = when (value) {
                        is CalraVioStatus.Succeed -> when (value.tireWear) {
                            TireWearStatus.GOOD_HEALTH -> R.drawable.ic_sign_plus
                            TireWearStatus.LOW_HEALTH_MEDIUM -> R.drawable.ic_sign_warning
                            TireWearStatus.LOW_HEALTH_CRITICAL -> R.drawable.ic_sign_wrong
                        }
                        CalraVioStatus.FailedNoTire.instance -> 0
                        CalraVioStatus.FailedSystem.instance -> 0
                        CalraVioStatus.Unknown.instance -> 0
                        else -> throw IllegalArgumentException("No image res for tire status: $value")
                    }
                    statusIcon.setImageResource(imgRes)
                }
            }
            // Clickability follows every new value, including Processing and Unknown, so a status
            // change never leaves a stale click target.
            statusIcon.isClickable = value is CalraVioStatus.Succeed
            field = value
        }

    fun setOnStatusIconClickedListener(listener: (() -> Unit)?) {
        statusIconClickListener = listener
    }

    init {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.tire_scan_status_layout_v2, this)

        // The views are looked up in init, before any status can be set. A missing id in the
        // layout fails here with a NullPointerException.
        statusIcon = findViewById<ImageView>(R.id.statusIcon)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

        // The listener is attached once and reads statusIconClickListener at click time, so later
        // calls to setOnStatusIconClickedListener take effect without rewiring.
        statusIcon.setOnClickListener {
            statusIconClickListener?.invoke()
        }
    }
}
