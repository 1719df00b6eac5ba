/*
 * Rewrites an edited number with the locale's grouping separators after each change.
 */
package ui.widget

import android.icu.text.NumberFormat
import android.text.Editable
import android.text.TextWatcher
import app.util3.simpleClassName
import logging.AppLogger

internal class ThousandsTextWatcher : TextWatcher {
    private val numberFormat = NumberFormat.getInstance()

    /**
     * Set while this watcher rewrites the text, because clear and insert fire afterTextChanged
     * again; the early return stops that recursion.
     */
    var formatting = false
    private val nonDigits: Regex = "[^\\d]".toRegex()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting || s.isEmpty()) return
        formatting = true
        val result: String? = try {
            // Every non-digit is dropped first, so with comma grouping 1,2345 becomes 12345 and
            // shows as 12,345, and 12.5 becomes 125. Text with no digits, or a value too large for
            // a Long, throws NumberFormatException, which is logged and leaves the text unchanged.
            numberFormat.format(s.toString().replace(nonDigits, "").toLong())
        } catch (e: Exception) {
            if (e !is NumberFormatException && e !is IllegalArgumentException) throw e
            AppLogger.error(simpleClassName, "Exception happen during formatting", e)
            null
        }
        if (result != null) {
            s.clear()
            s.insert(0, result)
        }
        formatting = false
    }
}
