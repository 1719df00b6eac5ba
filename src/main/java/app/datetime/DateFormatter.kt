/*
 * Formats and parses date-time values for display. Epoch millis and Calendar values go through ICU
 * SimpleDateFormat, and ISO zoned strings go through ThreeTen parsing. The object holds no state,
 * so its methods are independent and can be called in any order.
 */
package app.datetime

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.SimpleDateFormat
import io.moj.mobile.android.fleet.R
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun formatTime(
        time: Long, context: Context
    ) = try {
        SimpleDateFormat("hh:mm a").format(Date(time))
    } catch (exception: DateTimeParseException) {
        context.getString(R.string.ds_general_unknown)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatLowercase(calendar: Calendar, pattern: String): String {
        // When formatDate returns null for a pattern it rejects, the result is an empty string
        // instead. Otherwise the text is lowercased with the root locale, so "PM" becomes "pm".
        return formatDate(calendar, pattern)?.lowercase(Locale.ROOT) ?: ""
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(calendar: Calendar, pattern: String): String? =
        try {
            SimpleDateFormat(pattern).format(calendar.time)
        } catch (exception: Exception) {
            null
        }

    fun formatZonedDate(dateTime: String?, dateFormat: String): String {
        // The date keeps the string's own offset and is not moved to the device zone. Nothing is
        // caught here, so a malformed string throws to the caller.
        val date = ZonedDateTime.parse(dateTime).toLocalDate()
        return date.format(DateTimeFormatter.ofPattern(dateFormat))
    }

    fun parseDate(dateTime: String?): Date? {
        return try {
            ZonedDateTime.parse(dateTime)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
                .let(::Date)
        } catch (e: Exception) {
            null
        }
    }
}
