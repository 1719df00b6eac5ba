/*
 * Holds the navigation arguments of the driver trip details screen: one required, non-null
 * DriverTripDetailsDTO stored under the key driverTripDetailsDTO in a HashMap. fromBundle reads
 * and validates the value from a Bundle, and Builder assembles the map from a DTO or copies it
 * from an existing instance. equals, hashCode and toString all read the value through
 * getDriverTripDetailsDTO, so two instances are equal when both hold equal DTOs or both hold none.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.trip.view;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.data.entitiy.trip.DriverTripDetailsDTO;

import java.io.Serializable;
import java.util.HashMap;

public class DriverTripDetailsFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value. The constructors that take a map copy its entries into a
     * fresh map, so later changes to the caller's map do not reach this instance; the values
     * themselves are shared.
     */
    public final HashMap arguments;

    private DriverTripDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    private DriverTripDetailsFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    // The int parameter is not used.
    public DriverTripDetailsFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static DriverTripDetailsFragmentArgs fromBundle(Bundle bundle) {
        DriverTripDetailsFragmentArgs driverTripDetailsFragmentArgs = new DriverTripDetailsFragmentArgs();
        // The checks run in a fixed order: presence, then that the DTO type is Parcelable or
        // Serializable, then non-null. Each failure throws its own exception with the argument
        // name in the message.
        if (!HashUtils.hasArgument(DriverTripDetailsFragmentArgs.class, bundle, "driverTripDetailsDTO")) {
            throw new IllegalArgumentException("Required argument \"driverTripDetailsDTO\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(DriverTripDetailsDTO.class) || Serializable.class.isAssignableFrom(DriverTripDetailsDTO.class)) {
            // A null value here throws even though the key passed the presence check.
            DriverTripDetailsDTO byTripId = (DriverTripDetailsDTO) bundle.get("driverTripDetailsDTO");
            if (byTripId == null) {
                throw new IllegalArgumentException("Argument \"driverTripDetailsDTO\" is marked as non-null but was passed a null value.");
            }
            driverTripDetailsFragmentArgs.arguments.put("driverTripDetailsDTO", byTripId);
            return driverTripDetailsFragmentArgs;
        } else {
            throw new UnsupportedOperationException(DriverTripDetailsDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final DriverTripDetailsDTO getDriverTripDetailsDTO() {
        return (DriverTripDetailsDTO) this.arguments.get("driverTripDetailsDTO");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DriverTripDetailsFragmentArgs driverTripDetailsFragmentArgs = (DriverTripDetailsFragmentArgs) obj;
        // An instance with the key is never equal to one without it, even when the other stored
        // value is null.
        if (this.arguments.containsKey("driverTripDetailsDTO") != driverTripDetailsFragmentArgs.arguments.containsKey("driverTripDetailsDTO")) {
            return false;
        }
        // Null-safe comparison: both null count as equal; otherwise the DTO's equals decides.
        if (getDriverTripDetailsDTO() == null ? driverTripDetailsFragmentArgs.getDriverTripDetailsDTO() == null : getDriverTripDetailsDTO().equals(driverTripDetailsFragmentArgs.getDriverTripDetailsDTO())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equivalent to 31 * 1 + the DTO's hash, with 0 for a missing DTO, so an empty instance
        // hashes to 31 and equal instances hash alike.
        return 31 + (getDriverTripDetailsDTO() != null ? getDriverTripDetailsDTO().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DriverTripDetailsFragmentArgs{driverTripDetailsDTO=" + getDriverTripDetailsDTO() + "}";
    }

    /**
     * Builds instances from a DTO or from an existing instance. build passes its map to the
     * private constructor, which copies it, so the builder stays usable after build.
     */
    public static final class Builder {
        public final HashMap arguments;

        public Builder(DriverTripDetailsFragmentArgs driverTripDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(driverTripDetailsFragmentArgs.arguments);
        }

        public Builder(DriverTripDetailsDTO driverTripDetailsDTO) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Null is refused at once, so a builder created from a DTO always holds it when build
            // is called.
            if (driverTripDetailsDTO != null) {
                hashMap.put("driverTripDetailsDTO", driverTripDetailsDTO);
                return;
            }
            throw new IllegalArgumentException("Argument \"driverTripDetailsDTO\" is marked as non-null but was passed a null value.");
        }

        public DriverTripDetailsFragmentArgs build() {
            return new DriverTripDetailsFragmentArgs(this.arguments);
        }
    }
}
