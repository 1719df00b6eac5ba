/*
 * Carries the chosen relative-time phrase as a string resource plus one format argument, and turns
 * it into display text through resolve(context).
 */
package app.time

import android.content.Context
import androidx.annotation.StringRes

sealed class RelativeTimeText(
    @StringRes private val stringResId: Int,
    private val formatArg: Any? = ""
) {

    object JustNowText : RelativeTimeText(2132018223)
    data class AtDate(val time: String?) : RelativeTimeText(2132017452, time)
    data class DaysAgo(val time: Int) : RelativeTimeText(2132017586, time)
    data class Minute(val time: Int) : RelativeTimeText(2132018415, time)
    data class Minutes(val time: Int) : RelativeTimeText(2132018418, time)
    data class Hour(val time: Int) : RelativeTimeText(2132017764, time)
    data class Hours(val time: Int) : RelativeTimeText(2132017767, time)

    // A missing argument is replaced by a default string resource
    fun resolve(context: Context): String = context.getString(stringResId, formatArg ?: context.getString(2132018756))
}
