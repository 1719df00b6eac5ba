/*
 * Reads the arguments of the vehicle selection screen from a Bundle into a map, requiring one
 * MaintenanceSelectVehicleParams value under "params". fromBundle checks that the key is present
 * and that the type can be carried in a Bundle, then reads the value and null-checks it. It
 * returns only an instance holding non-null params and otherwise throws. The typed getter backs
 * equals, hashCode and toString.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.selectVehicle;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceSelectVehicleParams;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceSelectVehicleFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    private MaintenanceSelectVehicleFragmentArgs() {
    }

    private MaintenanceSelectVehicleFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static MaintenanceSelectVehicleFragmentArgs fromBundle(Bundle bundle) {
        MaintenanceSelectVehicleFragmentArgs __result = new MaintenanceSelectVehicleFragmentArgs();
        if (HashUtils.containsKey(MaintenanceSelectVehicleFragmentArgs.class, bundle, "params")) {
            MaintenanceSelectVehicleParams params;
            // The params class has to be Parcelable or Serializable for the value to come out of
            // the Bundle; if it is neither, UnsupportedOperationException is thrown before the
            // cast.
            if (Parcelable.class.isAssignableFrom(MaintenanceSelectVehicleParams.class) || Serializable.class
                    .isAssignableFrom(MaintenanceSelectVehicleParams.class)) {
                params = (MaintenanceSelectVehicleParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(
                        MaintenanceSelectVehicleParams.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A null stored under "params" is rejected with IllegalArgumentException rather than
            // kept as a null argument.
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"params\" is missing and does not have an android:defaultValue"
            );
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public final MaintenanceSelectVehicleParams getParams() {
        return (MaintenanceSelectVehicleParams) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenanceSelectVehicleFragmentArgs that =
                (MaintenanceSelectVehicleFragmentArgs) object;
        // An instance holding the key is never equal to one without it, even when both getters
        // return null.
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Only the fleet id feeds the hash, so params that are equal under equals must report the
        // same fleet id for hash-based collections to find them; null params give 31.
        result = 31 * result + (getParams() != null ? getParams().getFleetId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MaintenanceSelectVehicleFragmentArgs{"
                + "params=" + getParams()
                + "}";
    }
}
