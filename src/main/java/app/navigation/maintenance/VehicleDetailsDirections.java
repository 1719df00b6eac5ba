/*
 * Wraps one MaintenanceVehicleDetailsParams value as the params argument of a navigation action.
 * The public constructor forwards to a private one that rejects null before storing it, and
 * getParams and toString read it back from the map.
 */
package app.navigation.maintenance;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

/**
 * Navigation arguments for the action returned by getActionId, held in a string-keyed map so
 * getArguments, equals and hashCode all read the same entries.
 */
public final class VehicleDetailsDirections implements NavDirections {

    /**
     * Holds the single key params; because it is public, that entry may be removed or changed
     * after construction.
     */
    public final HashMap arguments;

    // The int argument is ignored; this overload only forwards to the checked constructor.
    public VehicleDetailsDirections(MaintenanceVehicleDetailsParams maintenanceVehicleDetailsParams, int marker) {
        this(maintenanceVehicleDetailsParams);
    }

    @Override
    public final String toString() {
        // The label text differs from the class name; the value comes through getParams.
        return "DeepLinkToVehicleDetails(actionId=" + getActionId() + "){params=" + getParams() + "}";
    }
    
    private VehicleDetailsDirections(MaintenanceVehicleDetailsParams maintenanceVehicleDetailsParams) {
        this.arguments = new HashMap();
        // A null value throws IllegalArgumentException before anything is stored, so no half-built
        // object escapes.
        if (maintenanceVehicleDetailsParams == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("params", maintenanceVehicleDetailsParams);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            MaintenanceVehicleDetailsParams maintenanceVehicleDetailsParams = (MaintenanceVehicleDetailsParams) this.arguments.get("params");
            // Class-level check: a Parcelable params type, or a null value, goes through
            // putParcelable, and a Serializable type goes through putSerializable. Anything else
            // throws UnsupportedOperationException when the Bundle is built, and an absent key
            // yields an empty Bundle.
            if (Parcelable.class.isAssignableFrom(MaintenanceVehicleDetailsParams.class) || maintenanceVehicleDetailsParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(maintenanceVehicleDetailsParams));
            } else if (Serializable.class.isAssignableFrom(MaintenanceVehicleDetailsParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(maintenanceVehicleDetailsParams));
            } else {
                throw new UnsupportedOperationException(MaintenanceVehicleDetailsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final MaintenanceVehicleDetailsParams getParams() {
        return (MaintenanceVehicleDetailsParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VehicleDetailsDirections.class != obj.getClass()) {
            return false;
        }
        VehicleDetailsDirections vehicleDetailsDirections = (VehicleDetailsDirections) obj;
        // Equal only when both have or both lack the params key and the values are equal or both
        // null.
        if (this.arguments.containsKey("params") != vehicleDetailsDirections.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? vehicleDetailsDirections.getParams() == null : getParams().equals(vehicleDetailsDirections.getParams());
    }

    @Override
    public final int getActionId() {
        return 2131362214;
    }

    @Override
    public final int hashCode() {
        // Passes 31, the params hash (0 for null), 31 and the action id to HashCodes.combine, so
        // equal params give equal inputs.
        return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, 2131362214);
    }
}
