/*
 * Implements NdkBridge by forwarding to a delegate held in delegateRef, with work that needs the
 * bridge handed to a deferred provider. While delegateRef is empty, getNativeSession returns the
 * shared no-op session and isAvailable and hasSession return false. The constructor passes a k_2
 * built with this instance to the provider's c. openNativeSession never calls the delegate; it
 * wraps its four arguments in a d_2 and hands that to the provider's c as well.
 */
package app.crashlytics;

import R7.p_2;

import Z7.G_2;

import W5.d_2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import q3.k_2;

import q8.a_2;

public final class DeferredNdkBridge implements NdkBridge {
  public final a_2<NdkBridge> deferredProvider;
  public static final NoOpNativeSession NOOP_SESSION = new NoOpNativeSession();
  public final AtomicReference<NdkBridge> delegateRef = new AtomicReference<>(null);

  public DeferredNdkBridge(a_2<NdkBridge> deferredBridge) {
    deferredProvider = deferredBridge;
    k_2 listener = new k_2(this, 15);
    ((p_2) deferredProvider).c(listener);
  }

  @Override
  public NativeSession getNativeSession(String sessionId) {
    NdkBridge nativeBridge = delegateRef.get();
    return nativeBridge == null ? NOOP_SESSION : nativeBridge.getNativeSession(sessionId);
  }

  @Override
  public boolean isAvailable() {
    NdkBridge bridge = delegateRef.get();
    return bridge != null && bridge.isAvailable();
  }

  @Override
  public void openNativeSession(
          String sessionId,
          String url,
          long recordingLimitBytes,
          G_2 sink
  ) {
    CrashLogger.LOGGER.isLoggable(Log.VERBOSE);
    d_2 task = new d_2(sessionId, url, recordingLimitBytes, sink, 3);
    ((p_2) deferredProvider).c(task);
  }

  @Override
  public boolean hasSession(String value) {
    NdkBridge bridge = delegateRef.get();
    return bridge != null && bridge.hasSession(value);
  }

  public static final class NoOpNativeSession implements NativeSession {
    private NoOpNativeSession() {
    }
  }
}
