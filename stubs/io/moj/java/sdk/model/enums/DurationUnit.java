// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;

/** Duration units. JSON carries the key. */
public enum DurationUnit {
    @SerializedName("Ticks") TICKS("Ticks"),
    @SerializedName("Seconds") SECONDS("Seconds"),
    @SerializedName("Minutes") MINUTES("Minutes"),
    @SerializedName("Hours") HOURS("Hours"),
    @SerializedName("Days") DAYS("Days"),
    @SerializedName("Weeks") WEEKS("Weeks");

    private final String key;

    DurationUnit(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The unit with this key (case ignored), or null. */
    public static DurationUnit fromKey(String key) {
        for (DurationUnit unit : values()) {
            if (unit.key.equalsIgnoreCase(key) || unit.name().equalsIgnoreCase(key)) {
                return unit;
            }
        }
        return null;
    }
}
