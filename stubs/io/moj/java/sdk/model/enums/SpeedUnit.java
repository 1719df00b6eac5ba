// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;
import io.moj.java.sdk.math.Multiplier;
import io.moj.java.sdk.math.UnitConverter;

/** Speed units; the base unit is the kilometre per hour. JSON carries the key. */
public enum SpeedUnit {
    @SerializedName("KilometersPerHour") KILOMETERS_PER_HOUR("KilometersPerHour", 1.0),
    @SerializedName("MilesPerHour") MILES_PER_HOUR("MilesPerHour", 1.609344);

    private final String key;
    /** How many base units one of this unit is. */
    private final double factor;

    SpeedUnit(String key, double factor) {
        this.key = key;
        this.factor = factor;
    }

    public String getKey() {
        return key;
    }

    /** A converter from this unit to {@code unit}. */
    public UnitConverter convertTo(SpeedUnit unit) {
        return new Multiplier((float) (factor / unit.factor));
    }

    /** The unit with this key (case ignored), or null. */
    public static SpeedUnit fromKey(String key) {
        for (SpeedUnit unit : values()) {
            if (unit.key.equalsIgnoreCase(key) || unit.name().equalsIgnoreCase(key)) {
                return unit;
            }
        }
        return null;
    }
}
