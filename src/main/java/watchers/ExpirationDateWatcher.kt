package watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats what is typed into an expiry date field as MM/dd/yyyy: the digits are kept (at most
 * eight) and the slashes put after the month and the day.
 */
class ExpirationDateWatcher private constructor() : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter(Char::isDigit).take(8)
        val formatted = buildString {
            digits.forEachIndexed { i, c -> if (i == 2 || i == 4) append('/'); append(c) }
        }
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    companion object {
        fun attach(editText: EditText): ExpirationDateWatcher =
            ExpirationDateWatcher().also(editText::addTextChangedListener)
    }
}
