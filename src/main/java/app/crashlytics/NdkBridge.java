/*
 * Contract for a native crash bridge: availability, session lookup, and opening sessions by id.
 */
package app.crashlytics;

import Z7.G_2;

public interface NdkBridge {
    public boolean isAvailable();

    public boolean hasSession(String sessionId);

    public void openNativeSession(String sessionId, String url, long recordingLimitBytes, G_2 sink);

    public NativeSession getNativeSession(String sessionId);
}
