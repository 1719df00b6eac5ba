/*
 * Reformats the phone field after each change that isn't a deletion. It strips the text to digits,
 * cuts it to dialCodeLength when that is positive, formats it and replaces the Editable's
 * contents. Every change, deletions included, hides the error view and notifies the listener.
 */
package io.moj.mobile.android.fleet.view.widget.countryCode

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import phone.PhoneNumberFormatter

/**
 * Custom TextWatcher that applies the phone number mask based on country info
 */
internal class MaskTextWatcher(
    private val errorView: View
) : TextWatcher {

    var textChangedListener: CountryCodeSelectedEditText.OnTextChangedListener? = null
    /**
     * Blocks re-entry, because clear and insert inside afterTextChanged fire this watcher again.
     */
    private var isFormatting = false
    /**
     * Set when a change removes more than it adds, such as a backspace (count 1, after 0).
     * Skipping the format then lets separators be deleted without being put back.
     */
    private var isDeleting = false

    /**
     * 0 means no limit; CountryCodeSelectedEditText.updateCountry sets the value.
     */
    var dialCodeLength = 0

    override fun afterTextChanged(editable: Editable) {
        if (!isFormatting && !isDeleting) {
            isFormatting = true
            val fullText = editable.toString()
            var digitsOnly = PhoneNumberFormatter.digitsOnly(fullText)
            // Cut off digits beyond the length allowed for the selected country
            if (dialCodeLength > 0 && PhoneNumberFormatter.digitsOnly(digitsOnly).length > dialCodeLength) {
                digitsOnly = digitsOnly.substring(0, dialCodeLength)
            }
            val formatted = PhoneNumberFormatter.formatForInput(digitsOnly)
            // The nested callbacks from clear and insert are skipped by isFormatting. The insert's
            // beforeTextChanged leaves isDeleting false.
            editable.clear()
            editable.insert(0, SpannableStringBuilder(formatted))
            isFormatting = false
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        errorView.visibility = View.GONE
        textChangedListener?.onTextChanged()
    }
}
