package ui.text

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * String.format for texts with spans: each %s or %N$s in [format] is replaced by the matching
 * argument, whose spans (links, styles) are kept.
 */
object SpannedFormatter {
    private val placeholder = Regex("%(?:(\\d+)\\$)?s")

    fun format(format: CharSequence, vararg args: CharSequence): Spanned {
        val out = SpannableStringBuilder(format)
        var next = 0
        // Replaced from the end so the earlier match positions stay valid.
        placeholder.findAll(format).toList().map { m -> m to (m.groupValues[1].toIntOrNull()?.minus(1) ?: next++) }
            .asReversed().forEach { (m, index) -> out.replace(m.range.first, m.range.last + 1, args[index]) }
        return out
    }
}
