/*
 * Time labels for the UI: each variant pairs a string resource with the formatted time that fills
 * it.
 */
package app.timelabel

import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.R
import androidx.compose.runtime.Stable

/**
 * The argument defaults to an empty string, though Today, Yesterday and DateAlertTime each pass
 * their time.
 */
@Stable
sealed class TimeLabel(@StringRes val labelRes: Int, val argument: Any = "") {
    data class Today(val time: String) : TimeLabel(R.string.time_label_today, time)
    data class Yesterday(val time: String) : TimeLabel(R.string.time_label_yesterday, time)
    data class DateAlertTime(val time: String) : TimeLabel(R.string.alert_details_time_with_date, time)
}
