/*
 * Holds a fleet id, a vehicle id, a CalraVio and a TireLocation as the arguments of one navigation
 * action, and writes them into a Bundle for the destination. The public constructor forwards to a
 * private one that rejects nulls and fills the map. The getters, toString, getArguments, equals
 * and hashCode then only read that map. The map is public, so other code may remove or null its
 * entries later; the containsKey and null checks in getArguments and equals handle that.
 */
package app.navigation.elmetra;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

/**
 * Navigation arguments for the tire scan details action; all four values are stored under fixed
 * string keys that getArguments, equals and hashCode share.
 */
public final class ToCalraVioDetailsDirections implements NavDirections {

    /**
     * Public and mutable, so its contents can change after construction; the values are the
     * objects handed to the constructor.
     */
    public final HashMap arguments;

    // The int argument is ignored; this overload only forwards to the checked constructor.
    public ToCalraVioDetailsDirections(String fleetId, String vehicleId, CalraVio calraVio, TireLocation tireLocation, int marker) {
        this(fleetId, vehicleId, calraVio, tireLocation);
    }

    @Override
    public final String toString() {
        // Reads each value through its getter, so a removed entry prints as null instead of
        // failing.
        return "ToCalraVioDetails(actionId=" + getActionId() + "){fleetId=" + getFleetId() + ", vehicleId=" + getVehicleId() + ", calraVio=" + getCalraVio() + ", tireLocation=" + getTireLocation() + "}";
    }
    
    /**
     * Checks and stores in argument order, so the first null argument raises
     * IllegalArgumentException naming it; for example, a null vehicleId fails after fleetId is
     * already stored, and the half-filled object is never returned.
     */
    private ToCalraVioDetailsDirections(String fleetId, String vehicleId, CalraVio calraVio, TireLocation tireLocation) {
        this.arguments = new HashMap();
        if (fleetId == null) {
            throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fleetId", fleetId);
        if (vehicleId == null) {
            throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("vehicleId", vehicleId);
        if (calraVio == null) {
            throw new IllegalArgumentException("Argument \"calraVio\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("calraVio", calraVio);
        if (tireLocation == null) {
            throw new IllegalArgumentException("Argument \"tireLocation\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("tireLocation", tireLocation);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Copies only keys still present in the map; the two strings go in as Bundle strings under
        // the same names.
        if (this.arguments.containsKey("fleetId")) {
            bundle.putString("fleetId", (String) this.arguments.get("fleetId"));
        }
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putString("vehicleId", (String) this.arguments.get("vehicleId"));
        }
        if (this.arguments.containsKey("calraVio")) {
            CalraVio calraVio = (CalraVio) this.arguments.get("calraVio");
            // The type test is on the class, not the value. If CalraVio implements Parcelable, or
            // the stored value is null, it is put as a Parcelable; otherwise a Serializable
            // CalraVio is put as Serializable. Any other type throws when getArguments is called,
            // not at construction.
            if (Parcelable.class.isAssignableFrom(CalraVio.class) || calraVio == null) {
                bundle.putParcelable("calraVio", Parcelable.class.cast(calraVio));
            } else if (Serializable.class.isAssignableFrom(CalraVio.class)) {
                bundle.putSerializable("calraVio", Serializable.class.cast(calraVio));
            } else {
                throw new UnsupportedOperationException(CalraVio.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("tireLocation")) {
            TireLocation tireLocation = (TireLocation) this.arguments.get("tireLocation");
            // Same choice as for calraVio, applied to TireLocation under the key tireLocation.
            if (Parcelable.class.isAssignableFrom(TireLocation.class) || tireLocation == null) {
                bundle.putParcelable("tireLocation", Parcelable.class.cast(tireLocation));
            } else if (Serializable.class.isAssignableFrom(TireLocation.class)) {
                bundle.putSerializable("tireLocation", Serializable.class.cast(tireLocation));
            } else {
                throw new UnsupportedOperationException(TireLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final String getFleetId() {
        return (String) this.arguments.get("fleetId");
    }

    public final String getVehicleId() {
        return (String) this.arguments.get("vehicleId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class rather than an instanceof match.
        if (obj == null || ToCalraVioDetailsDirections.class != obj.getClass()) {
            return false;
        }
        ToCalraVioDetailsDirections toCalraVioDetailsDirections = (ToCalraVioDetailsDirections) obj;
        // For each key in turn, presence must match first, then the values must be equal or both
        // null; the first difference returns false.
        if (this.arguments.containsKey("fleetId") != toCalraVioDetailsDirections.arguments.containsKey("fleetId")) {
            return false;
        }
        if (getFleetId() == null ? toCalraVioDetailsDirections.getFleetId() != null : !getFleetId().equals(toCalraVioDetailsDirections.getFleetId())) {
            return false;
        }
        if (this.arguments.containsKey("vehicleId") != toCalraVioDetailsDirections.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() == null ? toCalraVioDetailsDirections.getVehicleId() != null : !getVehicleId().equals(toCalraVioDetailsDirections.getVehicleId())) {
            return false;
        }
        if (this.arguments.containsKey("calraVio") != toCalraVioDetailsDirections.arguments.containsKey("calraVio")) {
            return false;
        }
        if (getCalraVio() == null ? toCalraVioDetailsDirections.getCalraVio() != null : !getCalraVio().equals(toCalraVioDetailsDirections.getCalraVio())) {
            return false;
        }
        if (this.arguments.containsKey("tireLocation") != toCalraVioDetailsDirections.arguments.containsKey("tireLocation")) {
            return false;
        }
        return getTireLocation() == null ? toCalraVioDetailsDirections.getTireLocation() == null : getTireLocation().equals(toCalraVioDetailsDirections.getTireLocation());
    }

    public final CalraVio getCalraVio() {
        return (CalraVio) this.arguments.get("calraVio");
    }

    @Override
    public final int getActionId() {
        // Fixed action id, also passed to HashCodes.combine in hashCode.
        return 2131363313;
    }

    @Override
    public final int hashCode() {
        // Folds the fleetId, vehicleId and calraVio hashes with multiplier 31, counting null as 0.
        // It then hands that result, the tireLocation hash, 31 and the action id to
        // HashCodes.combine. For example, hashes 1, 0, 0 give ((1+31)*31+0)*31+0 = 30752, times 31
        // = 953312; int overflow wraps silently.
        return HashCodes.combine((((((getFleetId() != null ? getFleetId().hashCode() : 0) + 31) * 31) + (getVehicleId() != null ? getVehicleId().hashCode() : 0)) * 31 + (getCalraVio() != null ? getCalraVio().hashCode() : 0)) * 31, getTireLocation() != null ? getTireLocation().hashCode() : 0, 31, 2131363313);
    }

    public final TireLocation getTireLocation() {
        return (TireLocation) this.arguments.get("tireLocation");
    }
}
