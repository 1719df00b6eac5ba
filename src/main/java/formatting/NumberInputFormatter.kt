package formatting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a number field formatted while the user types: only digits and one decimal point are kept,
 * at most [maxIntegerDigits] before the point and [maxFractionDigits] after it, and the number is
 * shown through [format] (grouping, currency symbol). A point typed last stays until its digits follow.
 */
class NumberInputFormatter(
    private val editText: EditText,
    private val maxIntegerDigits: Int,
    private val maxFractionDigits: Int,
    private val format: (Number) -> String,
) : TextWatcher {

    private var editing = false

    fun attach() {
        editText.addTextChangedListener(this)
        if (editText.text.isNotEmpty()) afterTextChanged(editText.text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val kept = s.filter { it.isDigit() || (it == '.' && maxFractionDigits > 0) }
        val point = kept.indexOf('.')
        val integer = (if (point < 0) kept else kept.substring(0, point)).toString().take(maxIntegerDigits)
        val fraction = if (point < 0) null else kept.substring(point + 1).filter { it.isDigit() }.take(maxFractionDigits)
        val text = when {
            integer.isEmpty() && fraction == null -> ""
            else -> {
                val number = "${integer.ifEmpty { "0" }}.${fraction.orEmpty()}".toBigDecimal()
                val shown = format(if (maxFractionDigits == 0) number.toLong() else number)
                // NumberFormat drops a trailing point and trailing zeros the user is still typing.
                if (fraction != null) shown.substringBefore('.') + "." + fraction else shown
            }
        }
        if (text == s.toString()) return
        editing = true
        s.replace(0, s.length, text)
        editText.setSelection(editText.text.length)
        editing = false
    }
}
