// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.auth;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request with the current access token ("Authorization: Bearer ...") and, when the
 * server answers 401 to a signed request, invalidates that token and tells the listener.
 */
public class AccessTokenHandler implements Interceptor {
    private final Authenticator authenticator;
    /** Told when a token is rejected. */
    public volatile OnAccessTokenExpiredListener b;

    public AccessTokenHandler(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    public OnAccessTokenExpiredListener getExpiredListener() {
        return b;
    }

    public void setExpiredListener(OnAccessTokenExpiredListener listener) {
        b = listener;
    }

    public OnAccessTokenExpiredListener getOnAccessTokenExpiredListener() {
        return b;
    }

    public void setOnAccessTokenExpiredListener(OnAccessTokenExpiredListener listener) {
        b = listener;
    }

    public OnAccessTokenExpiredListener getListener() {
        return b;
    }

    public void setListener(OnAccessTokenExpiredListener listener) {
        b = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        AccessToken token = authenticator != null ? authenticator.currentToken() : null;
        Request request = chain.request();
        if (token == null || token.getAccessToken() == null) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token.getAccessToken())
                .build());
        if (response.code() == 401) {
            authenticator.invalidateAccessToken(token);
            OnAccessTokenExpiredListener listener = b;
            if (listener != null) {
                listener.a();
            }
        }
        return response;
    }
}
