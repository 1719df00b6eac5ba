/*
 * Keeps the difference between the server clock and the device clock in a long preference.
 * recordServerTime works out that difference from a response's Date header, and getServerTime adds
 * it to the device time.
 */
package io.moj.mobile.android.fleet.core.remote.time

import app.preferences2.LongPreference
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import servertime.ServerTimeProvider
import java.util.Locale
import kotlin.math.abs

class AppPreferenceServerTimeProvider(
    private val appPreferences: LongPreference
) : ServerTimeProvider {

    /**
     * Blocks the calling thread while the stored offset loads. With a stored 0, this returns plain
     * device time.
     */
    override fun getServerTime() =
        System.currentTimeMillis() + runBlocking { appPreferences.load() }

    override fun recordServerTime(response: Response) {
        response.header("Date")?.let {
            val serverTime = it.takeIf(String::isNotEmpty)?.let {
                // The Date header is in RFC 1123 form, e.g. "Fri, 24 Aug 2012 14:36:18 GMT"
                val formatter = DateTimeFormatter.RFC_1123_DATE_TIME
                    .withLocale(Locale.US)
                    .withZone(ZoneId.of("UTC"))
                try {
                    Instant.from(formatter.parse(it)).toEpochMilli()
                } catch (e: Exception) {
                    // An unparseable header gives 0, and a missing or empty one does the same. The
                    // check below treats 0 as no reading, so the stored offset stays unchanged.
                    0L
                }
            } ?: 0L
            if (serverTime != 0L) {
                val localTimeAdjustment = serverTime - System.currentTimeMillis()
                // Differences of up to ten seconds are stored as no adjustment
                runBlocking {
                    // If the server is 15000 ms ahead, 15000 is stored. If it is 8000 ms ahead, 0
                    // is stored, which clears any earlier offset.
                    appPreferences.toggle(if (abs(localTimeAdjustment) > 10000) localTimeAdjustment else 0)
                }
            }
        }
    }
}
