// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.request;

/** JSON: {"email"}. */
public class ForgotPasswordRequest {
    private final String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
