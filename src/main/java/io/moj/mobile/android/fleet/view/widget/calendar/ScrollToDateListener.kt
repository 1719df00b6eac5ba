/*
 * Scrolls the week list to a chosen date. The target row is the number of whole weeks from the
 * adapter's startDate to the last day of the chosen date's week, which matches how
 * CalendarScrollListener maps a row back to a date.
 */
package io.moj.mobile.android.fleet.view.widget.calendar

import androidx.recyclerview.widget.LinearLayoutManager
import org.threeten.bp.temporal.TemporalAdjusters
import kotlin.math.abs
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

internal class ScrollToDateListener(
    private val calendarView: CalendarView
) : MonthPickerView.OnDateSelectedListener {

    override fun onDateSelected(date: LocalDate) {
        val newPosition = ChronoUnit.WEEKS.between(
            calendarView.timelineCalendarAdapter.startDate,
            date.with(TemporalAdjusters.nextOrSame(calendarView.timelineCalendarAdapter.lastDayOfWeek))
        ).toInt()
        val rv = calendarView.daysRecycler
        (rv.layoutManager as? LinearLayoutManager)?.apply {
            val firstVisiblePosition = findFirstVisibleItemPosition()
            // Scrolling only happens with a LinearLayoutManager. For a far target, the list first
            // jumps to two rows short of it, so the smooth scroll animates at most two rows. For
            // example, with row 0 first visible and a target of row 10, it jumps to row 8 and then
            // animates to row 10.
            if (abs(firstVisiblePosition - newPosition) > 2) {
                // Scroll as close as 2 weeks away first, then smooth scroll to the date instead.
                if (firstVisiblePosition > newPosition) {
                    rv.scrollToPosition(newPosition + 2)
                } else {
                    rv.scrollToPosition(newPosition - 2)
                }
                rv.smoothScrollToPosition(newPosition)
            } else {
                rv.smoothScrollToPosition(newPosition)
            }
        }
    }
}
