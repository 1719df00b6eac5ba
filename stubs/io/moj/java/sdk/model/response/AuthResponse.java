// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.response;

/** Answer of the token endpoint. JSON: {"accessToken", "refreshToken", "expiresIn" (seconds)}. */
public class AuthResponse {
    private String accessToken;
    private String refreshToken;
    private Long expiresIn;

    public String a() {
        return accessToken;
    }

    public Long b() {
        return expiresIn;
    }

    public String c() {
        return refreshToken;
    }
}
