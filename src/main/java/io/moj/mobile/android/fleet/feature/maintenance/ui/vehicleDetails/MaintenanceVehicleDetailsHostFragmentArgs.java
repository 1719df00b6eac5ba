/*
 * Unpacks the arguments of the vehicle details host screen from a Bundle, requiring one
 * MaintenanceVehicleDetailsParams value under "params". fromBundle checks that the key is present
 * and that the type can be carried in a Bundle. It then reads and null-checks the value before
 * storing it in the map, and throws IllegalArgumentException or UnsupportedOperationException on
 * failure. getParams casts the stored entry back, and equality, hashing and printing all use it.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceVehicleDetailsHostFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    private MaintenanceVehicleDetailsHostFragmentArgs() {
    }

    private MaintenanceVehicleDetailsHostFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static MaintenanceVehicleDetailsHostFragmentArgs fromBundle(Bundle bundle) {
        MaintenanceVehicleDetailsHostFragmentArgs __result = new MaintenanceVehicleDetailsHostFragmentArgs();
        if (HashUtils.containsKey(MaintenanceVehicleDetailsHostFragmentArgs.class, bundle, "params")) {
            MaintenanceVehicleDetailsParams params;
            // The untyped bundle.get read and the cast are allowed only when the params class is
            // Parcelable or Serializable; otherwise UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(MaintenanceVehicleDetailsParams.class) || Serializable.class
                    .isAssignableFrom(MaintenanceVehicleDetailsParams.class)) {
                params = (MaintenanceVehicleDetailsParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(
                        MaintenanceVehicleDetailsParams.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null counts as a bad argument, so getParams is non-null on
            // every instance fromBundle returns.
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public final MaintenanceVehicleDetailsParams getParams() {
        return (MaintenanceVehicleDetailsParams) arguments.get("params");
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
        MaintenanceVehicleDetailsHostFragmentArgs that =
                (MaintenanceVehicleDetailsHostFragmentArgs) object;
        // Differing key presence makes two instances unequal before their values are compared.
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
        // The full params hashCode is used, so this hash stays consistent with equals whenever the
        // params class keeps its own equals and hashCode in step; null params give 31.
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MaintenanceVehicleDetailsHostFragmentArgs{"
                + "params=" + getParams()
                + "}";
    }
}
