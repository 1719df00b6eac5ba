// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;

/** Fuel efficiency units. JSON carries the key. */
public enum FuelEfficiencyUnit {
    @SerializedName("KilometersPerLiter") KMPL("KilometersPerLiter"),
    @SerializedName("MilesPerGallon") MPG("MilesPerGallon");

    private final String key;

    FuelEfficiencyUnit(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The constant with this key (case ignored), or null. */
    public static FuelEfficiencyUnit fromKey(String key) {
        for (FuelEfficiencyUnit value : values()) {
            if (value.key.equalsIgnoreCase(key) || value.name().equalsIgnoreCase(key)) {
                return value;
            }
        }
        return null;
    }
}
