// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import java.io.Serializable;

/** A street address. JSON: {"formattedAddress"}. */
public class Address implements Serializable {
    private String formattedAddress;

    /** The address as one line. */
    public String a() {
        return formattedAddress;
    }
}
