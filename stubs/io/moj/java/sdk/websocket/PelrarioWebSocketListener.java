// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.websocket;

import com.neovisionaries.ws.client.WebSocketException;

/** Events of one websocket stream; each callback does nothing unless overridden. */
public abstract class PelrarioWebSocketListener {

    public void onConnectError(WebSocketException exception) {
    }

    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onError(Exception error) {
    }

    /** One text message from the server. */
    public void onResponse(String response) {
    }
}
