/*
 * Turns a past Date into a RelativeTimeText by comparing it with now, using both the calendar gap
 * between local dates and the exact elapsed milliseconds: minutes or just now, then hours, days
 * under a week, else a formatted date.
 */
package app.time

import app.datetime.DateFormatter
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.Period
import org.threeten.bp.ZoneId

object RelativeTimeFormatter {

    private val MINUTE_MILLIS = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.MINUTES)
    private val HOUR_MILLIS = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS)
    private val DAY_MILLIS = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS)

    fun getRelativeTime(date: Date): RelativeTimeText {
        val nowDate = Date()
        val startCal = Calendar.getInstance()
        startCal.time = date
        val nowCal = Calendar.getInstance()
        nowCal.time = nowDate
        // Both instants become local date-times in the system default zone, so "same day" and the
        // Period follow the device's calendar.
        val start = Instant.ofEpochMilli(startCal.timeInMillis).atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        val now = Instant.ofEpochMilli(nowCal.timeInMillis).atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        // diff counts whole calendar years, months and days, ignoring clock times; diffTime is
        // exact elapsed milliseconds and is negative for a future date.
        val diff = Period.between(start.toLocalDate(), now.toLocalDate())
        val diffTime = nowCal.timeInMillis - startCal.timeInMillis
        return when {
            // Same local date; a later time today gives a negative diffTime and ends as
            // JustNowText.
            diff === Period.ZERO -> when {
                diffTime < HOUR_MILLIS -> underAnHour(diffTime)

                else -> {
                    // Truncates, so 1 h 59 min gives Hour(1) and 2 h 5 min gives Hours(2).
                    val hours = TimeUnit.HOURS.convert(diffTime, TimeUnit.MILLISECONDS).toInt()
                    when (hours) {
                        1 -> RelativeTimeText.Hour(hours)
                        else -> RelativeTimeText.Hours(hours)
                    }
                }
            }

            // Earlier day in the same month window: under 24 h still shows elapsed time, for example
            // 23:00 yesterday at 09:00 gives 10 hours.
            diff.toTotalMonths() == 0L -> {
                when {
                    diffTime < HOUR_MILLIS -> underAnHour(diffTime)
                    diffTime < DAY_MILLIS -> {
                        RelativeTimeText.Hours(TimeUnit.HOURS.convert(diffTime, TimeUnit.MILLISECONDS).toInt())
                    }
                    // Reached only after 24 h; e.g. Mar 1 10:00 seen on Mar 3 09:00 is 47 h and 2
                    // calendar days, giving DaysAgo(2). Seven days or more shows the date.
                    diff.getDays() < 7 -> RelativeTimeText.DaysAgo(diff.getDays())
                    else -> RelativeTimeText.AtDate(DateFormatter.formatDate(startCal, "MMM dd, yyyy"))
                }
            }
            else -> RelativeTimeText.AtDate(DateFormatter.formatDate(startCal, "MMM dd, yyyy"))
        }
    }

    /** Elapsed time under an hour, on the same day or just past midnight. */
    private fun underAnHour(diffTime: Long): RelativeTimeText {
        // Any gap under a minute, negative ones included, is just now; otherwise minutes truncate,
        // so 90 s gives Minute(1).
        if (diffTime < MINUTE_MILLIS) return RelativeTimeText.JustNowText
        val minutes = TimeUnit.MINUTES.convert(diffTime, TimeUnit.MILLISECONDS).toInt()
        return when (minutes) {
            1 -> RelativeTimeText.Minute(minutes)
            else -> RelativeTimeText.Minutes(minutes)
        }
    }
}
