/*
 * Shows the selected date's month name as a title and holds the three dates the picker depends on:
 * the selected date and a lower and upper limit. populateMonths turns the limits into an ascending
 * list with one year header followed by that year's months. MonthPickerAdapter renders lists of
 * those items through two delegates, one for year headers and one for month rows. A month row
 * reports a click as the adapter's selected date moved into that month. The limits and the
 * selected date go through SavedState so the list and title are rebuilt after a restore.
 */
package io.moj.mobile.android.fleet.view.widget.calendar

import ui.delegate.DelegateAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.delegate2.AdapterDelegate
import io.moj.mobile.android.fleet.R
import alerts.items.ListItem
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.format.TextStyle

class MonthPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnDateSelectedListener {
        fun onDateSelected(date: LocalDate)
    }

    /**
     * Both limits are lateinit but are always assigned during init by populateMonths, so
     * onSaveInstanceState can read them at any later point.
     */
    private lateinit var topDateLimit: LocalDate
    private lateinit var bottomDateLimit: LocalDate
    /**
     * Holds the list from the latest populateMonths call, in which each year header comes before
     * the months of that year.
     */
    private var monthItems: ArrayList<ListItem>? = null

    private var selectedDate: LocalDate
    var listener: OnDateSelectedListener? = null
    private val titleView: TextView

    /**
     * The order matters here: the layout must be inflated before the title lookup, and titleView
     * must be assigned before selectDate writes to it.
     */
    init {
        View.inflate(context, R.layout.month_picker_view, this)
        titleView = requireViewById(R.id.calendar_month_text)
        selectedDate = LocalDate.now()
        selectDate(selectedDate, false)

        titleView.setOnClickListener { }

        // Until a caller sets real limits, both limits are today, so the list holds one year
        // header and the current month.
        populateMonths(LocalDate.now(), LocalDate.now())
    }

    /**
     * The title uses the first configured locale. notifyListener true also notifies listener; false
     * only updates the title.
     */
    fun selectDate(date: LocalDate, notifyListener: Boolean) {
        selectedDate = date
        titleView.text = Month.of(date.monthValue).getDisplayName(
            TextStyle.FULL,
            resources.configuration.locales[0]
        )
        if (notifyListener) {
            listener?.onDateSelected(date)
        }
    }

    /**
     * Months are listed from the month of bottomLimitDate through the month of topLimitDate,
     * inclusive. For example, a bottom limit in mid-November and a top limit in early February of
     * the next year give: year header, November, December, year header, January, February. The
     * loop starts on November 1, and it stops at March 1 because that is not before the day after
     * the top limit.
     */
    fun populateMonths(bottomLimitDate: LocalDate, topLimitDate: LocalDate) {
        topDateLimit = topLimitDate
        bottomDateLimit = bottomLimitDate

        val list = ArrayList<ListItem>()
        // Starting at day 1 ensures the bottom limit's month is included even when the limit falls
        // mid-month.
        var currentDate = bottomLimitDate.withDayOfMonth(1)
        // Using the day after the top limit as the exclusive bound lets the first day of the top
        // limit's month pass the isBefore check.
        val nextDate = topDateLimit.plusDays(1)
        // If the bottom limit is after the top limit, the loop never runs and the list is empty.
        while (!bottomLimitDate.isAfter(topDateLimit) && currentDate.isBefore(nextDate)) {
            // A header is added only the first time a year appears. Because months are added in
            // ascending order, each header lands directly before that year's first month.
            if (list.none { it is MonthPickerAdapter.YearItemModel && it.year.value == currentDate.year }) {
                list.add(MonthPickerAdapter.YearItemModel(Year.of(currentDate.year)))
            }
            list.add(
                MonthPickerAdapter.MonthItemModel(
                    currentDate.month,
                    Year.of(currentDate.year),
                    Month.of(currentDate.monthValue).getDisplayName(
                        TextStyle.FULL,
                        resources.configuration.locales[0]
                    )
                )
            )
            currentDate = currentDate.plusMonths(1)
        }

        monthItems = list
    }

    /**
     * Each delegate's accepts matches a single item type, YearItemModel or MonthItemModel, so
     * every item in the list is handled by exactly one delegate.
     */
    class MonthPickerAdapter internal constructor(
        context: Context,
        listener: OnDateSelectedListener,
        selectedDate: LocalDate
    ) : DelegateAdapter(context) {

        init {
            addDelegate(MonthDelegate(context, listener, selectedDate))
            addDelegate(YearDelegate(context))
        }

        class YearDelegate(context: Context) : AdapterDelegate(context) {
            override fun getLayoutId(): Int = R.layout.calendar_month_year_holder

            override fun accepts(
                item: ListItem,
                position: Int
            ): Boolean {
                return item is YearItemModel
            }

            override fun bindViewHolder(
                viewHolder: RecyclerView.ViewHolder,
                data: ListItem,
                position: Int
            ) {
                // Year headers reuse the month view holder. They are always unchecked and use the
                // body text style, which sets them apart from month rows.
                val holder = viewHolder as MonthViewHolder
                val dataItem = data as YearItemModel
                holder.checkedTextView.isChecked = false
                holder.checkedTextView.text = dataItem.year.value.toString()
                holder.checkedTextView.setTextAppearance(
                    R.style.TextAppearance_App_Body
                )
            }

            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return MonthViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.calendar_month_holder,
                        parent,
                        false
                    )
                )
            }
        }

        /**
         * selectedDate is fixed when the delegate is built, so the highlighted month and the day
         * carried into a click both come from the date passed when the adapter was created.
         */
        class MonthDelegate(
            context: Context,
            private val listener: OnDateSelectedListener,
            val selectedDate: LocalDate
        ) : AdapterDelegate(context) {
            override fun getLayoutId(): Int = R.layout.calendar_month_holder

            override fun accepts(
                item: ListItem,
                position: Int
            ): Boolean {
                return item is MonthItemModel
            }

            override fun bindViewHolder(
                viewHolder: RecyclerView.ViewHolder,
                data: ListItem,
                position: Int
            ) {
                val dataItem = data as MonthItemModel
                // Only the year and month are compared, so any day of the selected month
                // highlights the row.
                val isSelected =
                    selectedDate.year == dataItem.year.value && Month.of(selectedDate.monthValue) == dataItem.month
                val holder = viewHolder as MonthViewHolder

                holder.checkedTextView.isChecked = isSelected
                holder.checkedTextView.text = dataItem.displayName
                holder.checkedTextView.setTextAppearance(
                    if (isSelected) R.style.TextAppearance_App_Calendar_Period_Text_Selected
                    else R.style.TextAppearance_App_Calendar_Period_Text
                )

                // The click keeps selectedDate's day of month and changes only its year and month.
                // threeten's withMonth clamps the day to the target month's length, so day 31
                // moved to April becomes April 30.
                holder.itemView.setOnClickListener {
                    this.listener.onDateSelected(
                        selectedDate.withYear(dataItem.year.value)
                            .withMonth(dataItem.month.value)
                    )
                }
            }

            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return MonthViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.calendar_month_holder, parent, false)
                )
            }
        }

        class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val checkedTextView: CheckedTextView = itemView.requireViewById(R.id.calendar_month_text)
        }

        data class YearItemModel(val year: Year) : ListItem

        data class MonthItemModel(
            val month: Month,
            val year: Year,
            val displayName: String
        ) : ListItem
    }

    /**
     * The state is cast before calling super. Restoring only happens when the state is a
     * SavedState, and the list is rebuilt only when both limits are present.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(state)
        if (savedState?.bottomDateLimit != null && savedState.topDateLimit != null) {
            populateMonths(
                savedState.bottomDateLimit!!,
                savedState.topDateLimit!!
            )
        }
        // The selected date is restored after the month list, with notification off, so only the
        // title changes and no listener fires during a restore.
        if (savedState?.selectedDate != null) {
            selectDate(savedState.selectedDate!!, false)
        }
    }

    /**
     * Stores both limits and the selected date alongside the superclass state, for
     * onRestoreInstanceState to read back.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.topDateLimit = topDateLimit
        savedState.bottomDateLimit = bottomDateLimit
        savedState.selectedDate = selectedDate
        return savedState
    }

    /**
     * The fields are nullable because a parcel can mark each of them as absent.
     */
    class SavedState : BaseSavedState {

        var topDateLimit: LocalDate? = null
        var bottomDateLimit: LocalDate? = null
        var selectedDate: LocalDate? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Fields are read in the same order writeToParcel writes them: top limit, bottom limit,
         * selected date. Each field is preceded by an int, and only a positive int means a
         * serialized LocalDate follows.
         */
        constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader) {
            topDateLimit =
                if (source != null && source.readInt() > 0) source.readSerializable() as LocalDate else null
            bottomDateLimit =
                if (source != null && source.readInt() > 0) source.readSerializable() as LocalDate else null
            selectedDate =
                if (source != null && source.readInt() > 0) source.readSerializable() as LocalDate else null
        }

        /**
         * Each date is written as the int 1 followed by the date, or as -1 alone when the date is
         * null. The reading constructor depends on both this order and these markers.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            if (topDateLimit != null) {
                out.writeInt(1)
                out.writeSerializable(topDateLimit)
            } else {
                out.writeInt(-1)
            }
            if (bottomDateLimit != null) {
                out.writeInt(1)
                out.writeSerializable(bottomDateLimit)
            } else {
                out.writeInt(-1)
            }
            if (selectedDate != null) {
                out.writeInt(1)
                out.writeSerializable(selectedDate)
            } else {
                out.writeInt(-1)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader?
                ): SavedState {
                    return SavedState(source, loader)
                }
            }
        }
    }

    companion object {
        const val NO_POSITION = 0
    }
}
