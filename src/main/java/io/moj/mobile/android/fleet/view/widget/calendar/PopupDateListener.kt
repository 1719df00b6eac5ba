/*
 * Handles a month chosen in the popup: it applies the date to the picker with notification on, so
 * the picker's own listener also runs, then dismisses the popup.
 */
package io.moj.mobile.android.fleet.view.widget.calendar

import android.widget.PopupWindow
import org.threeten.bp.LocalDate

internal class PopupDateListener(
    private val monthPickerView: MonthPickerView,
    private val popupWindow: PopupWindow
) :
    MonthPickerView.OnDateSelectedListener {

    override fun onDateSelected(date: LocalDate) {
        monthPickerView.selectDate(date, true)
        popupWindow.dismiss()
    }
}
