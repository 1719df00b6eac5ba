/*
 * Supplies one row per week covering startDate through endDate, with seven day cells starting at
 * the locale's first day of the week. Days outside the range are styled as inactive and have no
 * click listener. The selected day gets an indicator, and today is marked as activated with white
 * text. Clicks on in-range days are reported through daySelectedListener. Other classes use
 * startDate and lastDayOfWeek to convert between row positions and dates.
 */
package io.moj.mobile.android.fleet.view.widget.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.color.MaterialColors
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.temporal.TemporalAdjusters
import io.moj.mobile.android.fleet.R
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields

internal class TimelineCalendarAdapter(
    bottomLimitDate: LocalDate,
    topLimitDate: LocalDate,
    val locale: Locale,
    val daySelectedListener: OnDaySelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnDaySelectedListener {
        fun onDaySelected(date: LocalDate)
    }

    val startDate: LocalDate = bottomLimitDate
    var selectedDate: LocalDate? = null

    // region Simple Date Objects
    val firstDayOfWeek: DayOfWeek =
        WeekFields.of(locale).firstDayOfWeek
    /**
     * Gives the day before firstDayOfWeek. With Monday first (value 1), (1+5)%7+1 = 7, which is
     * Sunday. With Sunday first (value 7), 12%7+1 = 6, which is Saturday.
     */
    val lastDayOfWeek = DayOfWeek.of(((firstDayOfWeek.value + 5) % DayOfWeek.values().size) + 1)
    val endDate: LocalDate = topLimitDate
    /**
     * The day count includes both ends, so equal limits give 1.
     */
    private val dayCount: Int = ChronoUnit.DAYS.between(bottomLimitDate, topLimitDate).toInt() + 1
    private val weekCount: Int

    // endregion
    // region Date Views
    private val today: LocalDate

    init {
        // Calculate the weekCount based on relative day positions.
        val weekDayValues = DayOfWeek.values().associate {
            // Maps each ISO weekday value to its index within the locale's week. With Monday
            // first, Monday is index 0 and Sunday is index 6. With Sunday first, Sunday is index 0
            // and Monday is index 1.
            it.value to ((it.value - firstDayOfWeek.value + 7) % 7)
        }
        // This is negative when endDate's weekday comes earlier in the week than startDate's,
        // which means the range crosses one more week boundary than dayCount alone shows.
        val numberOfDays = weekDayValues[endDate.dayOfWeek.value]!!
            .minus(weekDayValues[startDate.dayOfWeek.value]!!)
        // With Monday first, a Wednesday start and the following Tuesday end give dayCount 7, so
        // 13/7 = 1. The index difference is 1-2 = -1, which adds one week, for 2 rows in total. A
        // Monday start and Sunday end give 1 row and no extra week.
        weekCount =
            (dayCount + 6) / 7 + (if (numberOfDays >= 0) 0 else 1)
        today = LocalDate.now()
    }


    // endregion
    // region Recycler Methods
    override fun getItemCount(): Int {
        return weekCount
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DayViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.calendar_week_row, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as DayViewHolder
        // Row dates are found by adding whole weeks to startDate and then stepping back to
        // firstDayOfWeek, so rows cover full weeks beginning with the week that contains
        // startDate.
        val weekLocalDate = startDate.plusWeeks(position.toLong())
        var weekLocalDateCount = weekLocalDate.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        // Marks the first day after this row's week, which the loop uses as its exclusive stop.
        val nextWeekFirstDate = weekLocalDate.with(TemporalAdjusters.nextOrSame(lastDayOfWeek)).plusDays(1)
        var dayIndex = 0
        // Fills cells until the day after lastDayOfWeek. This is 7 days, which matches the seven
        // dayViews.
        while (true) {
            val dayOfWeek = weekLocalDateCount.dayOfWeek
            val dayView = holder.dayViews[dayIndex]
            // Despite its name, this flag does not hide cells. It picks the inactive styles and
            // removes the click for dates outside startDate..endDate, inclusive.
            val shouldBeVisible =
                !weekLocalDateCount.isAfter(endDate) && !weekLocalDateCount.isBefore(startDate)
            val dayOfWeekText = dayOfWeek.getDisplayName(TextStyle.NARROW, locale)
            val isSelected = weekLocalDateCount == selectedDate
            dayView.dayOfWeek.text = dayOfWeekText
            dayView.dayOfMonth.text = if (weekLocalDateCount.dayOfMonth > 0)
                weekLocalDateCount.dayOfMonth.toString()
            else
                ""
            // Selection and range combine into four styles. A selected date outside the range
            // keeps a selected look, using the inactive variant.
            val textAppearance = if (isSelected && !shouldBeVisible) {
                R.style.TextAppearance_App_Calendar_Period_Text_Selected_Inactive
            } else if (isSelected) {
                R.style.TextAppearance_App_Calendar_Period_Text_Selected
            } else if (!shouldBeVisible) {
                R.style.TextAppearance_App_Calendar_Period_Text_Inactive
            } else {
                R.style.TextAppearance_App_Calendar_Period_Text
            }
            dayView.dayOfWeek.setTextAppearance(textAppearance)
            dayView.dayOfMonth.setTextAppearance(textAppearance)
            if (isSelected) {
                dayView.indicator.visibility = View.VISIBLE
                val indicatorBg = if (!shouldBeVisible) {
                    R.attr.itemSelectionBackgroundInactive
                } else {
                    R.attr.itemSelectionBackgroundActive
                }
                dayView.indicator.setBackgroundColor(
                    MaterialColors.getColor(dayView.indicator.context, indicatorBg, "TimelineCalendarAdapter")
                )
            } else {
                dayView.indicator.visibility = View.INVISIBLE
            }
            dayView.indicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            val isToday = today == weekLocalDateCount
            dayView.isActivated = isToday
            if (isToday) {
                dayView.dayOfMonth.setTextColor(Color.WHITE)
            }
            if (!shouldBeVisible) {
                // The listener is cleared because holders are recycled. Without this, an
                // out-of-range cell would keep the click it was given in an earlier binding.
                dayView.setOnClickListener(null)
            } else {
                // The date is copied into a val because weekLocalDateCount keeps advancing. A
                // lambda capturing the var would report a later day.
                val clickedDate = weekLocalDateCount
                dayView.setOnClickListener { daySelectedListener.onDaySelected(clickedDate) }
            }
            dayIndex++
            weekLocalDateCount = weekLocalDateCount.plusDays(1)
            if (!weekLocalDateCount.isBefore(nextWeekFirstDate)) {
                break
            }
        }
    }

    // endregion
    // region Holders
    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Cells are listed in display order, so index 0 is firstDayOfWeek and index 6 is
         * lastDayOfWeek.
         */
        val dayViews: ArrayList<DayView> = arrayListOf(
            itemView.requireViewById(R.id.calendar_day_1),
            itemView.requireViewById(R.id.calendar_day_2),
            itemView.requireViewById(R.id.calendar_day_3),
            itemView.requireViewById(R.id.calendar_day_4),
            itemView.requireViewById(R.id.calendar_day_5),
            itemView.requireViewById(R.id.calendar_day_6),
            itemView.requireViewById(R.id.calendar_day_7)
        )
    }

    // endregion
}
