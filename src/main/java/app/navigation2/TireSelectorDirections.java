/*
 * Gives the Navigation library the action id and a Bundle holding one vehicle argument for a
 * single action. The argument lives in an arguments map that getArguments copies into the Bundle.
 * equals, hashCode and toString read the same map, so any change to the map shows up in all of
 * them.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

/**
 * Same pattern as the other directions: one required calraVioVehicle argument, checked non-null at
 * construction and stored in the arguments map.
 */
public final class TireSelectorDirections implements NavDirections {

    /**
     * Public and mutable, so its "calraVioVehicle" entry can be replaced or removed after
     * construction.
     */
    public final HashMap arguments;

    public TireSelectorDirections(CalraVioVehicleArgs calraVioVehicle, int ignored) {
        // Delegates to the private constructor, where the value is checked and stored.
        this(calraVioVehicle);
    }

    private TireSelectorDirections(CalraVioVehicleArgs calraVioVehicle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (calraVioVehicle == null) {
            throw new IllegalArgumentException("Argument \"calraVioVehicle\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("calraVioVehicle", calraVioVehicle);
    }

    public CalraVioVehicleArgs getCalraVioVehicle() {
        return (CalraVioVehicleArgs) this.arguments.get("calraVioVehicle");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131363300;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("calraVioVehicle")) {
            CalraVioVehicleArgs calraVioVehicle = (CalraVioVehicleArgs) this.arguments.get("calraVioVehicle");
            // The test uses the declared CalraVioVehicleArgs class, so every instance takes the
            // same branch: putParcelable when that class is Parcelable, otherwise putSerializable
            // if it is Serializable.
            if (Parcelable.class.isAssignableFrom(CalraVioVehicleArgs.class) || calraVioVehicle == null) {
                bundle.putParcelable("calraVioVehicle", Parcelable.class.cast(calraVioVehicle));
            } else if (Serializable.class.isAssignableFrom(CalraVioVehicleArgs.class)) {
                bundle.putSerializable("calraVioVehicle", Serializable.class.cast(calraVioVehicle));
            } else {
                // Fails at navigation time if the argument class implements neither interface,
                // instead of leaving the key out of the Bundle.
                throw new UnsupportedOperationException(CalraVioVehicleArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TireSelectorDirections.class != obj.getClass()) {
            return false;
        }
        TireSelectorDirections tireSelectorDirections = (TireSelectorDirections) obj;
        // Key presence is compared first, so an instance missing the key is unequal to any
        // instance that has it.
        if (this.arguments.containsKey("calraVioVehicle") != tireSelectorDirections.arguments.containsKey("calraVioVehicle")) {
            return false;
        }
        return getCalraVioVehicle() == null ? tireSelectorDirections.getCalraVioVehicle() == null : getCalraVioVehicle().equals(tireSelectorDirections.getCalraVioVehicle());
    }

    @Override
    public int hashCode() {
        // Only the vehicle's hash varies; the leading 31 and the action id are constants, and a
        // null vehicle contributes 0.
        return HashCodes.combine(31, getCalraVioVehicle() != null ? getCalraVioVehicle().hashCode() : 0, 31, 2131363300);
    }

    @Override
    public String toString() {
        return "TireSelector(actionId=2131363300){calraVioVehicle=" + getCalraVioVehicle() + "}";
    }
}
