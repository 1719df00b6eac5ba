/*
 * Builds a typed argument holder from a navigation Bundle that must carry a non-null "params" of
 * type SetupVehicleParams. Any other input ends in an exception rather than a partly filled
 * object. The accepted value is kept in the public arguments map, and the getter, equality,
 * hashing and string form all go through getParams.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class SetupVehicleFragmentArgs implements NavArgs {
    /**
     * Only fromBundle fills this map, always with a non-null value under "params". Because the
     * field is public and mutable, callers can still remove the entry or put null in it.
     */
    public final HashMap arguments = new HashMap();

    private SetupVehicleFragmentArgs() {
    }

    private SetupVehicleFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static SetupVehicleFragmentArgs fromBundle(Bundle bundle) {
        SetupVehicleFragmentArgs setupVehicleFragmentArgs = new SetupVehicleFragmentArgs();
        // A missing key is rejected before the type check and before the value is read.
        if (!HashUtils.hasArgument(SetupVehicleFragmentArgs.class, bundle, "params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SetupVehicleParams.class) || Serializable.class.isAssignableFrom(SetupVehicleParams.class)) {
            // A value of another type under "params" fails here with ClassCastException.
            SetupVehicleParams setupVehicleParams = (SetupVehicleParams) bundle.get("params");
            if (setupVehicleParams != null) {
                setupVehicleFragmentArgs.arguments.put("params", setupVehicleParams);
                return setupVehicleFragmentArgs;
            }
            // A key that is present but maps to null ends up here.
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(SetupVehicleParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final SetupVehicleParams getParams() {
        return (SetupVehicleParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetupVehicleFragmentArgs setupVehicleFragmentArgs = (SetupVehicleFragmentArgs) obj;
        // If only one side has the key, the two are unequal even when both getters return null.
        if (this.arguments.containsKey("params") != setupVehicleFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            if (getParams().equals(setupVehicleFragmentArgs.getParams())) {
                return true;
            }
        } else if (setupVehicleFragmentArgs.getParams() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null or missing value hashes to 31, and a value hashing to 100 gives 131. Int
        // arithmetic wraps silently if the sum overflows.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SetupVehicleFragmentArgs{params=" + getParams() + "}";
    }
}
