// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.request;

/** JSON: {"password", "confirmPassword", "token"}. */
public class ResetPasswordRequest {
    private final String password;
    private final String confirmPassword;
    private final String token;

    public ResetPasswordRequest(String password, String confirmPassword, String token) {
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.token = token;
    }
}
