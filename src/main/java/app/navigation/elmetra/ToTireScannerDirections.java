/*
 * Carries a TireLocation, a title, a fleet id and a vehicle id as the arguments of one navigation
 * action, and writes them into a Bundle for the destination. The public constructor delegates to a
 * private one that rejects nulls and fills a string-keyed map. Every getter, toString,
 * getArguments, equals and hashCode reads that map under the same four key names. Because the map
 * is public, entries can be altered later, so getArguments and equals check key presence before
 * using values.
 */
package app.navigation.elmetra;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class ToTireScannerDirections implements NavDirections {

    /**
     * Keys are tireLocation, title, fleetId and vehicleId; this class fills it only in the private
     * constructor, but any caller can write to it.
     */
    public final HashMap arguments;

    // The int argument is ignored; this overload only forwards to the checked constructor.
    public ToTireScannerDirections(TireLocation tireLocation, String title, String fleetId, String vehicleId, int marker) {
        this(tireLocation, title, fleetId, vehicleId);
    }

    @Override
    public final String toString() {
        // Values come through the getters, so a missing entry prints as null.
        return "ToTireScanner(actionId=" + getActionId() + "){tireLocation=" + getTireLocation() + ", title=" + getTitle() + ", fleetId=" + getFleetId() + ", vehicleId=" + getVehicleId() + "}";
    }
    
    /**
     * Validation runs tireLocation, title, fleetId, vehicleId in that order, and the first null
     * throws IllegalArgumentException naming that argument; for example, a null title stops before
     * fleetId is checked.
     */
    private ToTireScannerDirections(TireLocation tireLocation, String title, String fleetId, String vehicleId) {
        this.arguments = new HashMap();
        if (tireLocation == null) {
            throw new IllegalArgumentException("Argument \"tireLocation\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("tireLocation", tireLocation);
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
        if (fleetId == null) {
            throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fleetId", fleetId);
        if (vehicleId == null) {
            throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("vehicleId", vehicleId);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("tireLocation")) {
            TireLocation tireLocation = (TireLocation) this.arguments.get("tireLocation");
            // Chosen by TireLocation's declared type. A Parcelable type, or a null value, goes
            // through putParcelable; otherwise a Serializable type uses putSerializable, and any
            // other type throws UnsupportedOperationException when the Bundle is built.
            if (Parcelable.class.isAssignableFrom(TireLocation.class) || tireLocation == null) {
                bundle.putParcelable("tireLocation", Parcelable.class.cast(tireLocation));
            } else if (Serializable.class.isAssignableFrom(TireLocation.class)) {
                bundle.putSerializable("tireLocation", Serializable.class.cast(tireLocation));
            } else {
                throw new UnsupportedOperationException(TireLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The three strings are copied as they are under their own keys, each only if it is still
        // in the map.
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("fleetId")) {
            bundle.putString("fleetId", (String) this.arguments.get("fleetId"));
        }
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putString("vehicleId", (String) this.arguments.get("vehicleId"));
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
        // Only an object of exactly this class can be equal.
        if (obj == null || ToTireScannerDirections.class != obj.getClass()) {
            return false;
        }
        ToTireScannerDirections toTireScannerDirections = (ToTireScannerDirections) obj;
        // Key presence is compared before values, so a missing entry and a null entry differ even
        // though both getters return null; checks stop at the first mismatch, in the order
        // tireLocation, title, fleetId, vehicleId.
        if (this.arguments.containsKey("tireLocation") != toTireScannerDirections.arguments.containsKey("tireLocation")) {
            return false;
        }
        if (getTireLocation() == null ? toTireScannerDirections.getTireLocation() != null : !getTireLocation().equals(toTireScannerDirections.getTireLocation())) {
            return false;
        }
        if (this.arguments.containsKey("title") != toTireScannerDirections.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? toTireScannerDirections.getTitle() != null : !getTitle().equals(toTireScannerDirections.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("fleetId") != toTireScannerDirections.arguments.containsKey("fleetId")) {
            return false;
        }
        if (getFleetId() == null ? toTireScannerDirections.getFleetId() != null : !getFleetId().equals(toTireScannerDirections.getFleetId())) {
            return false;
        }
        if (this.arguments.containsKey("vehicleId") != toTireScannerDirections.arguments.containsKey("vehicleId")) {
            return false;
        }
        return getVehicleId() == null ? toTireScannerDirections.getVehicleId() == null : getVehicleId().equals(toTireScannerDirections.getVehicleId());
    }

    @Override
    public final int getActionId() {
        // The same constant is fed to HashCodes.combine in hashCode.
        return 2131363315;
    }

    @Override
    public final int hashCode() {
        // Combines the tireLocation, title and fleetId hashes with 31, counting null as 0, then
        // passes the result with the vehicleId hash, 31 and the action id to HashCodes.combine.
        // For example, hashes 2, 1, 0 give ((2+31)*31+1)*31+0 = 31744, times 31 = 984064.
        return HashCodes.combine((((((getTireLocation() != null ? getTireLocation().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getFleetId() != null ? getFleetId().hashCode() : 0)) * 31, getVehicleId() != null ? getVehicleId().hashCode() : 0, 31, 2131363315);
    }

    public final TireLocation getTireLocation() {
        return (TireLocation) this.arguments.get("tireLocation");
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }
}
