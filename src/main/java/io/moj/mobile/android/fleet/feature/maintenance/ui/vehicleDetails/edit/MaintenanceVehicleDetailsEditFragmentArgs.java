/*
 * Wraps one required navigation argument, a MaintenanceVehicleDetailsEditParams kept under the key
 * "params", as a NavArgs value. fromBundle reads the Bundle, rejects a missing or null entry, and
 * puts the value into the arguments map. getParams, equals, hashCode and toString all read that
 * single map entry, so two instances compare equal exactly when their params do.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceVehicleDetailsEditFragmentArgs implements NavArgs {
    /**
     * Backing store keyed by argument name; when fromBundle returns, it holds one entry, "params".
     */
    public final HashMap arguments = new HashMap();

    private MaintenanceVehicleDetailsEditFragmentArgs() {
    }

    private MaintenanceVehicleDetailsEditFragmentArgs(HashMap variables) {
        this.arguments.putAll(variables);
    }

    public static MaintenanceVehicleDetailsEditFragmentArgs fromBundle(Bundle bundle) {
        MaintenanceVehicleDetailsEditFragmentArgs __result = new MaintenanceVehicleDetailsEditFragmentArgs();
        // Checks run in order: an absent key throws IllegalArgumentException, a params type that
        // is neither Parcelable nor Serializable throws UnsupportedOperationException, and a
        // stored null throws IllegalArgumentException. Only a non-null value reaches the map.
        if (HashUtils.containsKey(MaintenanceVehicleDetailsEditFragmentArgs.class, bundle, "params")) {
            // The test is on the class, not on the bundled value, so it gives the same result on
            // every call.
            if (Parcelable.class.isAssignableFrom(MaintenanceVehicleDetailsEditParams.class) || Serializable.class.isAssignableFrom(MaintenanceVehicleDetailsEditParams.class)) {
                MaintenanceVehicleDetailsEditParams params = (MaintenanceVehicleDetailsEditParams) bundle.get("params");
                if (params != null) {
                    __result.arguments.put("params", params);
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MaintenanceVehicleDetailsEditParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final MaintenanceVehicleDetailsEditParams getParams() {
        return (MaintenanceVehicleDetailsEditParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenanceVehicleDetailsEditFragmentArgs that = (MaintenanceVehicleDetailsEditFragmentArgs) object;
        if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        // Delegates to the params' own equals; when this side is null, a match needs the other
        // side to be null too.
        if (getParams() != null) {
            return getParams().equals(that.getParams());
        }
        if (that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null params hashes to 31; one whose hashCode is 7 gives 31 + 7 = 38.
        return (31 * 1) + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MaintenanceVehicleDetailsEditFragmentArgs{params=" + getParams() + "}";
    }
}
