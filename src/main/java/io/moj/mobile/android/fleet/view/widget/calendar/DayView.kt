/*
 * Inflates the day_view layout into this FrameLayout and exposes its day-of-week text,
 * day-of-month text and indicator as properties, all assigned in init so they are ready once
 * construction ends.
 */
package io.moj.mobile.android.fleet.view.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import io.moj.mobile.android.fleet.R

class DayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    lateinit var dayOfWeek: TextView
    lateinit var dayOfMonth: TextView
    lateinit var indicator: View

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot false and then calling addView adds the layout's root as a
        // child of this frame.
        addView(layoutInflater.inflate(R.layout.day_view, this, false))

        dayOfWeek = requireViewById(R.id.dayOfWeekTextView)
        dayOfMonth = requireViewById(R.id.dayOfMonthTextView)
        indicator = requireViewById(R.id.indicatorView)
    }
}
