/*
 * Passes each app event message to the EventBus along with the strings "clx" and "_ae", the event
 * name AppExceptionWaiter waits for.
 */
package analytics;

import android.os.Bundle;

import connector.EventBus;

public final class ClxEventForwarder implements AppEventListener {

    public final EventBus delegate;

    public ClxEventForwarder(EventBus delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Bundle logMessage) {
        delegate.logEvent(logMessage, "clx", "_ae");
    }
}
