/*
 * Strips blocked characters from text being inserted and returns a filtered copy of the inserted
 * range.
 */
package app.input.filter

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import characters.InputCharacters

class SanitizingInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val out = SpannableStringBuilder(source!!, start, end)
        // Walking backwards keeps the indices of unvisited characters stable while deletions shift
        // the tail.
        for (i in out.length - 1 downTo 0) if (InputCharacters.isBlocked(out[i])) out.delete(i, i + 1)
        return out
    }
}
