// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;

/** Heading units. JSON carries the key. */
public enum HeadingUnit {
    @SerializedName("Degrees") DEGREES("Degrees");

    private final String key;

    HeadingUnit(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The constant with this key (case ignored), or null. */
    public static HeadingUnit fromKey(String key) {
        for (HeadingUnit value : values()) {
            if (value.key.equalsIgnoreCase(key) || value.name().equalsIgnoreCase(key)) {
                return value;
            }
        }
        return null;
    }
}
