package app.logging2;

import android.os.Build;
import android.util.Log;

/** Logging helpers that prefix every tag with "TRuntime.". */
public final class RuntimeLogger {


  public static void debugFormat(Object arg, String tag, String format) {
    String logTag = buildTag(tag);
    if (Log.isLoggable(logTag, Log.DEBUG)) {
      // The formatted text is not used.
      String.format(format, arg);
    }
  }

  public static void logError(String tag, String message, Exception error) {
    String logTag = buildTag(tag);
    if (Log.isLoggable(logTag, Log.ERROR)) {
      Log.e(logTag, message, error);
    }
  }

  // Before API 26 tags are cut to 23 characters.
  public static String buildTag(String tag) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      final String prefix = "TRuntime.";
      String tagName = prefix.concat(tag);
      // The prefix is 9 characters, so only the first 14 characters of tag survive; a 20-character
      // tag gives 29 characters, cut to 23.
      if (tagName.length() > 23) {
        return tagName.substring(0, 23);
      }
      return tagName;
    }
    return "TRuntime.".concat(tag);
  }

  private RuntimeLogger() {
  }
}
