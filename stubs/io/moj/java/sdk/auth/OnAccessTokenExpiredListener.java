// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.auth;

/** Told when the server rejects the current access token. */
public interface OnAccessTokenExpiredListener {
    void a();
}
