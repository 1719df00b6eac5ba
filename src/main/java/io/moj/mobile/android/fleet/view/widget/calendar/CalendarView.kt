/*
 * Hosts a calendar, built from a layout that holds a today button, a month picker and a recycler
 * of week rows, and keeps the selected date and its row position across scrolling and state
 * restoration. scrollToDate turns a date into a week index counted from the adapter's start date,
 * then, on the recycler's next queued run, scrolls there and marks the date as selected.
 * onSaveInstanceState bundles the picker state, layout manager state, selected day and position
 * into SavedState, and onRestoreInstanceState applies them back without calling scrollToDate.
 * timelineCalendarAdapter is lateinit and must be assigned before state is saved, or before a
 * saved selected day is restored.
 */
package io.moj.mobile.android.fleet.view.widget.calendar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import org.threeten.bp.temporal.TemporalAdjusters
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnCalendarEventListener {
        fun onSelectionChanged()
    }

    val todayButton: ImageView
    val monthPicker: MonthPickerView
    val daysRecycler: AutoDetachRecyclerView

    /**
     * A separate reference from daysRecycler.adapter: scrollToDate uses the recycler's adapter,
     * while saving and restoring go through this field.
     */
    internal lateinit var timelineCalendarAdapter: TimelineCalendarAdapter
    /**
     * -1 means no row is chosen; restoring scrolls only for values of 0 or more.
     */
    var selectedPosition = -1

    fun scrollToDate(date: LocalDate) {
        val adapter = daysRecycler.adapter
        // If the recycler has no TimelineCalendarAdapter, the call does nothing at all, including
        // the today-button update.
        if (adapter is TimelineCalendarAdapter) {
            val weekUnit = ChronoUnit.WEEKS
            val start = adapter.startDate
            // Moves the date to the last day of its week row (lastDayOfWeek), so WEEKS.between
            // counts whole rows from startDate. For example, a start on the 1st and a jump date
            // on the 15th are 14 days apart, giving position 2.
            val jumpCalendar =
                date.with(TemporalAdjusters.nextOrSame(adapter.lastDayOfWeek))
            val numberOfWeeksBetween = weekUnit.between(start, jumpCalendar).toInt()
            // The today button is enabled only when the target differs from the device's current
            // date.
            todayButton.isEnabled = date != LocalDate.now()
            // post runs the block on the view's message queue after work already queued, so the
            // scroll and the selection happen together later, not within this call.
            daysRecycler.post {
                selectedPosition = numberOfWeeksBetween
                daysRecycler.scrollToPosition(numberOfWeeksBetween)
                adapter.selectedDate = date
                // Rebinding every row lets both the previously selected day and the new one
                // redraw.
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun getSelectedDay() = timelineCalendarAdapter.selectedDate

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // A parcelable of any other type yields null, and the safe calls below then pass null on
        // or skip their step.
        val state = parcelable as? SavedState
        super.onRestoreInstanceState(state?.superState)

        monthPicker.onRestoreInstanceState(state?.monthPickerState)
        with(daysRecycler) {
            layoutManager?.onRestoreInstanceState(state?.layoutManagerState)
            // set selected date on adapter
            state?.selectedDay?.let { date ->
                // Update the adapter only do not scroll to date immediately
                with(timelineCalendarAdapter) {
                    selectedDate = date
                    notifyDataSetChanged()
                }
            }

            // Scroll to date position if needed
            state?.position?.let { pos ->
                selectedPosition = pos
                // Negative positions, such as the default -1, are stored but not scrolled to.
                if (pos >= 0) {
                    scrollToPosition(pos)
                }
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The superclass state is wrapped first, and each child's state is stored beside it so
        // restore can hand each part back to the same component.
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.monthPickerState = monthPicker.onSaveInstanceState()
        savedState.layoutManagerState = daysRecycler.layoutManager?.onSaveInstanceState()
        savedState.selectedDay = timelineCalendarAdapter.selectedDate
        savedState.position = selectedPosition
        return savedState
    }

    /**
     * Each nullable field is written after a flag int, 1 when present and -1 when null; the
     * reading constructor treats anything above 0 as present, so reads must follow the exact write
     * order.
     */
    class SavedState : BaseSavedState {
        var monthPickerState: Parcelable? = null
        var layoutManagerState: Parcelable? = null
        var selectedDay: LocalDate? = null
        var position = -1

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader) {
            monthPickerState = source?.let {
                if (it.readInt() > 0) {
                    it.readParcelable(javaClass.classLoader)
                } else {
                    null
                }
            }
            layoutManagerState = source?.let {
                if (it.readInt() > 0) {
                    it.readParcelable(javaClass.classLoader)
                } else {
                    null
                }
            }
            selectedDay = source?.let {
                if (it.readInt() > 0) {
                    // The as? cast turns a value of any other type into null instead of throwing.
                    it.readSerializable() as? LocalDate
                } else {
                    null
                }
            }
            // With a null source, the position falls back to -1, meaning no row.
            position = source?.readInt() ?: -1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            if (monthPickerState == null) {
                out.writeInt(-1)
            } else {
                out.writeInt(1)
                out.writeParcelable(monthPickerState, 0)
            }

            if (layoutManagerState == null) {
                out.writeInt(-1)
            } else {
                out.writeInt(1)
                out.writeParcelable(layoutManagerState, 0)
            }

            if (selectedDay == null) {
                out.writeInt(-1)
            } else {
                out.writeInt(1)
                out.writeSerializable(selectedDay)
            }

            out.writeInt(position)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) =
                    SavedState(source, loader)

                // Without a class loader, this variant passes null to the reading constructor.
                override fun createFromParcel(source: Parcel) = SavedState(source, null)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {
        inflate(context, R.layout.layout_calendar_view, this)

        todayButton = requireViewById(R.id.todayButton)
        monthPicker = requireViewById(R.id.monthPicker)
        daysRecycler = requireViewById(R.id.daysRecycler)
        // Starts disabled; scrollToDate enables it only for a date other than today.
        todayButton.isEnabled = false
    }
}
