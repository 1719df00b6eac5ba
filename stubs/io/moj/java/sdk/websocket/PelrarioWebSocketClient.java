// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.websocket;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import io.moj.java.sdk.Environment;
import io.moj.java.sdk.auth.AccessToken;
import io.moj.java.sdk.auth.Authenticator;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** {@link PelrarioWebSocketApi} over nv-websocket-client, one socket per listener. */
public class PelrarioWebSocketClient implements PelrarioWebSocketApi {
    private final Environment environment;
    private final Authenticator authenticator;
    private final int timeoutMillis;
    private final Map<PelrarioWebSocketListener, WebSocket> sockets = new ConcurrentHashMap<>();

    public PelrarioWebSocketClient(Environment environment, Authenticator authenticator, int timeoutMillis) {
        this.environment = environment;
        this.authenticator = authenticator;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void b(final PelrarioWebSocketListener listener) {
        a(listener);
        String base = environment.getWsUrl();
        String url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/vehicles";
        WebSocket socket;
        try {
            socket = new WebSocketFactory().setConnectionTimeout(timeoutMillis).createSocket(url);
        } catch (IOException e) {
            listener.onError(e);
            return;
        }
        AccessToken token = authenticator != null ? authenticator.currentToken() : null;
        if (token != null && token.getAccessToken() != null) {
            socket.addHeader("Authorization", "Bearer " + token.getAccessToken());
        }
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                listener.onConnected();
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) {
                sockets.remove(listener, websocket);
                listener.onConnectError(exception);
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                sockets.remove(listener, websocket);
                listener.onDisconnected();
            }

            @Override
            public void onError(WebSocket websocket, WebSocketException cause) {
                listener.onError(cause);
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                listener.onResponse(text);
            }
        });
        sockets.put(listener, socket);
        socket.connectAsynchronously();
    }

    @Override
    public void a(PelrarioWebSocketListener listener) {
        WebSocket socket = sockets.remove(listener);
        if (socket != null) {
            socket.disconnect();
        }
    }
}
