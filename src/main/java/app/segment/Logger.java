/*
 * Wraps android.util.Log with a fixed tag and a threshold level; each method checks the threshold
 * before calling String.format, so suppressed messages are never formatted.
 */
package app.segment;

import android.util.Log;

import com.segment.analytics.Analytics;

public final class Logger {
    public final Analytics.LogLevel level;
    public final String tag;

    public Logger(String tag, Analytics.LogLevel level) {
        this.tag = tag;
        this.level = level;
    }

    public final boolean isEnabled(Analytics.LogLevel level) {
        // A message passes when the configured level's ordinal is at least the requested one, so
        // levels declared later in Analytics.LogLevel let more through.
        return this.level.ordinal() >= level.ordinal();
    }

    public final void info(String format, Object... args) {
        if (isEnabled(Analytics.LogLevel.INFO)) {
            Log.i(this.tag, String.format(format, args));
        }
    }

    public final void error(String format, Object[] args, Exception exc) {
        // error is gated on INFO, and it takes its arguments as an array instead of varargs so
        // that the exception can come last.
        if (isEnabled(Analytics.LogLevel.INFO)) {
            Log.e(this.tag, String.format(format, args), exc);
        }
    }

    public final void verbose(String format, Object... args) {
        if (isEnabled(Analytics.LogLevel.VERBOSE)) {
            Log.v(this.tag, String.format(format, args));
        }
    }

    public final void debug(String format, Object... args) {
        if (isEnabled(Analytics.LogLevel.DEBUG)) {
            Log.d(this.tag, String.format(format, args));
        }
    }
}
