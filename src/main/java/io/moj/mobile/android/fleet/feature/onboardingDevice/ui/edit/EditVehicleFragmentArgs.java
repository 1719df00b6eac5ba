/*
 * Unpacks the required EditVehicleParams navigation argument from a Bundle and keeps it in a map
 * under "params". fromBundle is the entry point: a missing key or a null value throws
 * IllegalArgumentException, and a present non-null value is stored and returned. getParams casts
 * the stored entry back, and the value methods compare, hash and print only that entry.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class EditVehicleFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private EditVehicleFragmentArgs() {
    }

    private EditVehicleFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static EditVehicleFragmentArgs fromBundle(Bundle bundle) {
        EditVehicleFragmentArgs __result = new EditVehicleFragmentArgs();
        // Needed before reading the value so that the bundle can unparcel application classes; a
        // null bundle throws NullPointerException at this call.
        bundle.setClassLoader(EditVehicleFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            if (!Parcelable.class.isAssignableFrom(EditVehicleParams.class) && !Serializable.class.isAssignableFrom(EditVehicleParams.class)) {
                throw new UnsupportedOperationException(EditVehicleParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // If the stored object is not an EditVehicleParams, this cast throws
                // ClassCastException.
                EditVehicleParams params = (EditVehicleParams) bundle.get("params");
                // A key that is present but mapped to null is rejected the same way as a missing
                // key, so a returned instance never lacks params.
                if (params == null) {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("params", params);
                    return __result;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
    }

    public final EditVehicleParams getParams() {
        return (EditVehicleParams) this.arguments.get("params");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            EditVehicleFragmentArgs that = (EditVehicleFragmentArgs) object;
            // Compares key presence first and then delegates to EditVehicleParams.equals, treating
            // two null values as equal.
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            return this.getParams() != null ? this.getParams().equals(that.getParams()) : that.getParams() == null;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int result = 1;
        // For example, params with hash 5 give 31 * 1 + 5 = 36, and no params give 31.
        result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
        return result;
    }

    public final String toString() {
        return "EditVehicleFragmentArgs{params=" + this.getParams() + "}";
    }
}
