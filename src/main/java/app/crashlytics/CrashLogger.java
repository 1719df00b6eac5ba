/*
 * Writes messages under the FirebaseCrashlytics tag to Android's Log, passing INFO and above at
 * once and lower levels only when Log.isLoggable enables the tag.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashLogger {

  public static final CrashLogger LOGGER = new CrashLogger("FirebaseCrashlytics");
  public final String tag;
  public final int logLevel;

  public CrashLogger(String tag) {
    this.tag = tag;
    logLevel = Log.INFO;
  }

  public final boolean isLoggable(int level) {
    // With logLevel INFO, an ERROR check passes immediately while a VERBOSE check passes only via
    // Log.isLoggable.
    return logLevel <= level || Log.isLoggable(tag, level);
  }

  public final void error(String message, Exception exception) {
    if (isLoggable(Log.ERROR)) {
      Log.e(tag, message, exception);
    }
  }

  public final void info(String message) {
    if (isLoggable(Log.INFO)) {
      Log.i(tag, message, null);
    }
  }
}
