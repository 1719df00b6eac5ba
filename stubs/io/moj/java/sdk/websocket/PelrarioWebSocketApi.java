// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.websocket;

/**
 * The vehicle stream: a websocket at {@code Environment.getWsUrl() + "/vehicles"}, signed with
 * "Authorization: Bearer ...", on which the server sends each changed vehicle as one JSON text
 * message (the Vehicle model).
 */
public interface PelrarioWebSocketApi {

    /** Closes the stream opened for this listener. */
    void a(PelrarioWebSocketListener listener);

    /** Opens the vehicle stream and reports its events to this listener. */
    void b(PelrarioWebSocketListener listener);
}
