// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

/** Log calls of the client, handed to every registered {@link Logger}. */
public final class Log {

    /** Receives each log call. */
    public interface Logger {
        void a(Level level, String tag, String msg, Throwable e);
    }

    public static final List<Logger> loggers = new CopyOnWriteArrayList<>();

    private Log() {
    }

    public static void log(Level level, String tag, String msg, Throwable e) {
        for (Logger logger : loggers) {
            logger.a(level, tag, msg, e);
        }
    }

    public static void c(Level level, String tag, String msg, Throwable e) {
        log(level, tag, msg, e);
    }

    public static void debug(String tag, String msg) {
        log(Level.FINE, tag, msg, null);
    }

    public static void a(String tag, String msg) {
        debug(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        log(Level.SEVERE, tag, msg, e);
    }

    public static void b(String tag, String msg, Throwable e) {
        error(tag, msg, e);
    }
}
