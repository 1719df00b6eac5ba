/*
 * Handler whose constructors forward to the matching Handler constructors; with no arguments it
 * binds to the calling thread's looper.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

  public CallbackHandler() {
    Looper.getMainLooper();
  }

  public CallbackHandler(Looper looper) {
    super(looper);
    Looper.getMainLooper();
  }

  public CallbackHandler(Looper looper, Callback callback) {
    super(looper, callback);
    Looper.getMainLooper();
  }
}
