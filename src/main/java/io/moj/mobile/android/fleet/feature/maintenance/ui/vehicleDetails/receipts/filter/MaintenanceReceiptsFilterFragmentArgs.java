/*
 * Carries the MaintenanceReceiptsFilterParams that a navigation destination needs, stored in the
 * arguments map under "params". fromBundle is where the value comes in: it requires the key to be
 * present, the params class to be Parcelable or Serializable and the value to be non-null, and
 * throws otherwise. The getter and the equals, hashCode and toString methods read back from the
 * same map.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceReceiptsFilterFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private MaintenanceReceiptsFilterFragmentArgs() {
    }

    private MaintenanceReceiptsFilterFragmentArgs(HashMap variables) {
        this.arguments.putAll(variables);
    }

    public static MaintenanceReceiptsFilterFragmentArgs fromBundle(Bundle bundle) {
        MaintenanceReceiptsFilterFragmentArgs __result = new MaintenanceReceiptsFilterFragmentArgs();
        // A Bundle without "params" fails here, because the argument has no default value to fall
        // back on.
        if (HashUtils.containsKey(MaintenanceReceiptsFilterFragmentArgs.class, bundle, "params")) {
            if (Parcelable.class.isAssignableFrom(MaintenanceReceiptsFilterParams.class) || Serializable.class.isAssignableFrom(MaintenanceReceiptsFilterParams.class)) {
                // Bundle.get returns Object; this cast throws ClassCastException if the entry
                // under "params" holds a different type.
                MaintenanceReceiptsFilterParams params = (MaintenanceReceiptsFilterParams) bundle.get("params");
                if (params != null) {
                    __result.arguments.put("params", params);
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MaintenanceReceiptsFilterParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * An instance returned by fromBundle starts with a non-null value under this key.
     */
    public final MaintenanceReceiptsFilterParams getParams() {
        return (MaintenanceReceiptsFilterParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenanceReceiptsFilterFragmentArgs that = (MaintenanceReceiptsFilterFragmentArgs) object;
        // Instances differ if only one of them has a "params" entry at all, before the values
        // themselves are compared.
        if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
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
        // One-field hash: 31 times a seed of 1, plus the params hash, or 0 when params is null.
        return (31 * 1) + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MaintenanceReceiptsFilterFragmentArgs{params=" + getParams() + "}";
    }
}
