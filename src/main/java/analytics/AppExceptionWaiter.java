/*
 * Hands an app event message to a ClxEventForwarder and then blocks the caller until an "_ae" log
 * event is reported back or the timeout runs out. onEvent holds lock for the whole exchange, so
 * concurrent calls run one after another and only one latch exists at a time. It creates a
 * one-count latch before forwarding, and onLogEvent counts that latch down when it sees the name
 * "_ae". The latch is cleared afterwards, so "_ae" events arriving outside an onEvent call have no
 * effect.
 */
package analytics;

import android.os.Bundle;

import app.crashlytics.CrashLogger;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AppExceptionWaiter implements EventNameListener, AppEventListener {

    public final Object lock = new Object();

    public final int timeout;
    public final TimeUnit timeUnit;
    public final ClxEventForwarder delegate;
    public CountDownLatch latch;

    public AppExceptionWaiter(ClxEventForwarder delegate,
                              int timeout,
                              TimeUnit timeUnit) {
        this.delegate = delegate;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public final void onLogEvent(Bundle params, String name) {
        // The field is copied to a local so the null check and the countDown use the same latch
        // even if onEvent clears the field in between.
        CountDownLatch latch = this.latch;
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }

    @Override
    public final void onEvent(Bundle message) {
        synchronized (lock) {
            CrashLogger logger = CrashLogger.LOGGER;
            Objects.toString(message);
            logger.canLog(2);
            // The latch must exist before delegate.onEvent runs, because the "_ae" callback may
            // arrive during that call and would otherwise find no latch to count down.
            latch = new CountDownLatch(1);

            delegate.onEvent(message);
            logger.canLog(2);

            try {
                // await returns false when the timeout passes without a countDown, which selects
                // the canLog(5) branch instead of canLog(2).
                if (latch.await(timeout, timeUnit)) {
                    logger.canLog(2);
                } else {
                    logger.canLog(5);
                }
            } catch (InterruptedException e) {
                CrashLogger.LOGGER.logError("Interrupted while awaiting app exception callback from Analytics listener.", null);
            }

            latch = null;
        }
    }
}
