/*
 * Holds the application Context that SegmentAnalytics needs to build its client.
 */
package app.analytics2

import android.content.Context

data class SegmentAnalyticParams(
    val applicationContext: Context
)
