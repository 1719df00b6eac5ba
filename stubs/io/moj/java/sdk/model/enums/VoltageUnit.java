// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;
import io.moj.java.sdk.math.Multiplier;
import io.moj.java.sdk.math.UnitConverter;

/** Voltage units; the base unit is the volt. JSON carries the key. */
public enum VoltageUnit {
    @SerializedName("Volts") VOLTS("Volts", 1.0),
    @SerializedName("Millivolts") MILLIVOLTS("Millivolts", 0.001);

    private final String key;
    /** How many base units one of this unit is. */
    private final double factor;

    VoltageUnit(String key, double factor) {
        this.key = key;
        this.factor = factor;
    }

    public String getKey() {
        return key;
    }

    /** A converter from this unit to {@code unit}. */
    public UnitConverter convertTo(VoltageUnit unit) {
        return new Multiplier((float) (factor / unit.factor));
    }

    /** The unit with this key (case ignored), or null. */
    public static VoltageUnit fromKey(String key) {
        for (VoltageUnit unit : values()) {
            if (unit.key.equalsIgnoreCase(key) || unit.name().equalsIgnoreCase(key)) {
                return unit;
            }
        }
        return null;
    }
}
