/*
 * AppEventListener whose onEvent only calls canLog(3) on the shared CrashLogger and does nothing
 * with the message.
 */
package analytics;

import android.os.Bundle;

import app.crashlytics.CrashLogger;

public final class LoggingEventListener implements AppEventListener {

    public LoggingEventListener() {
    }

    @Override
    public final void onEvent(Bundle message) {
        CrashLogger.LOGGER.canLog(3);
    }
}
