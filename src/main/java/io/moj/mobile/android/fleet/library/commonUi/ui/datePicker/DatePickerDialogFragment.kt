/*
 * Shows the platform date picker as a navigation dialog, seeded from the navigation arguments, and
 * returns the chosen date to the caller. onCreateDialog registers the fragment itself as listener,
 * so onDateSet receives the pick and navigates back with a result bundle keyed by
 * params.requestKey.
 */
package io.moj.mobile.android.fleet.library.commonUi.ui.datePicker

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.NavAction
import navigation.NavigationCommandHandler
import org.threeten.bp.LocalDate
import android.app.Dialog

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private val navArgs: DatePickerDialogFragmentArgs by navArgs()

    /**
     * Lazy, since parentFragmentManager throws before the fragment is attached; the controller
     * lambda defers findNavController until a command runs.
     */
    private val navigationCommandHandler: NavigationCommandHandler by lazy {
        NavigationCommandHandler(
            { findNavController() },
            parentFragmentManager
        )
    }

    /**
     * Rebuilt from the navigation arguments, so the picker always opens on params.selectedDate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val params = navArgs.params
        val selectedDate = params.selectedDate

        // DatePickerDialog works with zero-based months
        return DatePickerDialog(
            requireContext(),
            this,
            selectedDate.year,
            selectedDate.monthValue - 1,
            selectedDate.dayOfMonth
        )
    }

    /**
     * Converts the dialog's zero-based month back, so month 0 becomes January; the date is sent
     * back under requestKey, which serves as both the result key and the bundle key.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        navigationCommandHandler.navigate(
            requireActivity(), NavAction.BackWithResult(
                navArgs.params.requestKey,
                bundleOf(
                    navArgs.params.requestKey to LocalDate.of(
                        year,
                        month + 1,
                        dayOfMonth
                    )
                )
            )
        )
    }
}
