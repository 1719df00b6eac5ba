// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.auth;

import java.util.Objects;

/** An access token, its refresh token and its expiry (epoch millis). */
public class AccessToken {
    public final String a;
    public final String b;
    public final long c;

    public AccessToken(String accessToken, long expiresTimestamp) {
        this(accessToken, null, expiresTimestamp);
    }

    public AccessToken(String accessToken, String refreshToken, long expiresTimestamp) {
        this.a = accessToken;
        this.b = refreshToken;
        this.c = expiresTimestamp;
    }

    public String getAccessToken() {
        return a;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccessToken)) return false;
        AccessToken that = (AccessToken) o;
        return c == that.c && Objects.equals(a, that.a) && Objects.equals(b, that.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "AccessToken{expiresTimestamp=" + c + "}";
    }
}
