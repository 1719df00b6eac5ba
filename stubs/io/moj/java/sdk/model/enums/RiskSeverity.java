// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;

/** Severity of a vehicle condition. JSON carries the key. */
public enum RiskSeverity {
    @SerializedName("Unknown") UNKNOWN("Unknown"),
    @SerializedName("None") NONE("None"),
    @SerializedName("Low") LOW("Low"),
    @SerializedName("Medium") MEDIUM("Medium"),
    @SerializedName("High") HIGH("High"),
    @SerializedName("Critical") CRITICAL("Critical");

    private final String key;

    RiskSeverity(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The constant with this key (case ignored), or null. */
    public static RiskSeverity fromKey(String key) {
        for (RiskSeverity value : values()) {
            if (value.key.equalsIgnoreCase(key) || value.name().equalsIgnoreCase(key)) {
                return value;
            }
        }
        return null;
    }
}
