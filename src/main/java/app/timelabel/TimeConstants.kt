/*
 * Shared time constants; millisPerDay is one day in milliseconds, 86,400,000.
 */
package app.timelabel

import java.util.concurrent.TimeUnit

object TimeConstants {
    const val zero = 0
    val millisPerDay: Long = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS)
}
