// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.auth;

/** Holds the signed-in user's access token for the client. */
public interface Authenticator {
    AccessToken getAccessToken();

    void setAccessToken(AccessToken accessToken);

    void invalidateAccessToken(AccessToken accessToken);

    /** The token to sign the next request with. */
    default AccessToken currentToken() {
        return getAccessToken();
    }
}
