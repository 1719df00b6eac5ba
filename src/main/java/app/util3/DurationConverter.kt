package app.util3

import io.moj.java.sdk.model.enums.DurationUnit

object DurationConverter {

    /**
     * Gives milliseconds representation for given duration based on passed in durationUnit.
     * If unit of time is not supported - return value unchanged.
     */
    @JvmStatic
    fun toMillis(duration: Long, durationUnit: DurationUnit): Long {
        // Multiplication is in Long with no overflow check, so very large week or day counts wrap
        // around.
        return when (durationUnit) {
            // Integer division truncates, so durations under 10000 ticks (one millisecond) become
            // 0.
            DurationUnit.TICKS -> duration / 10000 //1 tick = 100 nano second
            DurationUnit.SECONDS -> duration * 1000
            DurationUnit.MINUTES -> duration * 1000 * 60
            DurationUnit.HOURS -> duration * 1000 * 60 * 60
            DurationUnit.DAYS -> duration * 1000 * 60 * 60 * 24
            DurationUnit.WEEKS -> duration * 1000 * 60 * 60 * 24 * 7
            else -> duration
        }
    }
}
