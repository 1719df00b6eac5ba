/*
 * Keeps the calendar's selected week and the month title in step with scrolling. On each scroll
 * event it finds the adapter position of the view the snap helper would snap to, or -1 when there
 * is no layout manager or snap view. It writes that position to calendarView.selectedPosition
 * every time. Only when the position differs from the previous event does it pass the week's last
 * in-range day to the month picker, with notification off.
 */
package io.moj.mobile.android.fleet.view.widget.calendar

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import org.threeten.bp.temporal.TemporalAdjusters

internal class CalendarScrollListener(
    private val snapHelper: SnapHelper,
    private val calendarView: CalendarView
) : RecyclerView.OnScrollListener() {

    private var lastPosition = -1

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // The position is read from the snap view rather than the first visible row, so a week
        // only counts as current once it is the one the list would settle on.
        val position = recyclerView.layoutManager?.let { layoutManager ->
            snapHelper.findSnapView(layoutManager)?.let {
                layoutManager.getPosition(it)
            }
        } ?: -1
        calendarView.selectedPosition = position
        // selectedPosition is written on every event, but the month picker is only touched when
        // the week changes, which keeps repeated scroll callbacks cheap.
        if (lastPosition == position) return

        lastPosition = position
        // Only update the month if we've scrolled to a different week.
        calendarView.monthPicker.selectDate(
            calendarView.timelineCalendarAdapter.startDate
                .plusWeeks(position.toLong())
                .with(TemporalAdjusters.nextOrSame(calendarView.timelineCalendarAdapter.lastDayOfWeek))
                .let {
                    // Clamping to endDate means a final partial week shows the month of the
                    // range's last day. For example, if that week's last day falls past endDate
                    // into the next month, the title still shows endDate's month.
                    if (it.isBefore(calendarView.timelineCalendarAdapter.endDate)) {
                        it
                    } else {
                        calendarView.timelineCalendarAdapter.endDate
                    }
                },
            false
        )
    }
}
