/*
 * Handler subclass mirroring three Handler constructors; each also calls Looper.getMainLooper()
 * without using the result, and the no-argument form binds to the calling thread's looper.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler() {
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
