// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.response;

/** JSON: {"message"}. */
public class MessageResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
