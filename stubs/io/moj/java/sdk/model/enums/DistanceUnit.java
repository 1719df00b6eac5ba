// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;
import io.moj.java.sdk.math.Multiplier;
import io.moj.java.sdk.math.UnitConverter;

/** Distance units; the base unit is the metre. JSON carries the key. */
public enum DistanceUnit {
    @SerializedName("Miles") MILES("Miles", 1609.344),
    @SerializedName("Meters") METERS("Meters", 1.0),
    @SerializedName("Kilometers") KILOMETERS("Kilometers", 1000.0),
    @SerializedName("NauticalMiles") NAUTICAL_MILES("NauticalMiles", 1852.0),
    @SerializedName("Centimeters") CENTIMETERS("Centimeters", 0.01),
    @SerializedName("Millimeters") MILLIMETERS("Millimeters", 0.001),
    @SerializedName("Feet") FEET("Feet", 0.3048);

    private final String key;
    /** How many base units one of this unit is. */
    private final double factor;

    DistanceUnit(String key, double factor) {
        this.key = key;
        this.factor = factor;
    }

    public String getKey() {
        return key;
    }

    /** A converter from this unit to {@code unit}. */
    public UnitConverter convertTo(DistanceUnit unit) {
        return new Multiplier((float) (factor / unit.factor));
    }

    /** The unit with this key (case ignored), or null. */
    public static DistanceUnit fromKey(String key) {
        for (DistanceUnit unit : values()) {
            if (unit.key.equalsIgnoreCase(key) || unit.name().equalsIgnoreCase(key)) {
                return unit;
            }
        }
        return null;
    }
}
