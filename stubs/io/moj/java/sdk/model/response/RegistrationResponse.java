// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.response;

import java.util.Collections;
import java.util.List;

/** JSON: {"message", "errors"}. */
public class RegistrationResponse {
    private String message;
    private List<String> errors;

    /** The errors the server reported; empty when the request went through. */
    public List<String> a() {
        return errors == null ? Collections.emptyList() : errors;
    }

    public String getMessage() {
        return message;
    }
}
