/*
 * Reads the required InstallInstructionsParams navigation argument from a Bundle and holds it in a
 * map under the key "params". fromBundle rejects a missing key or a null value with
 * IllegalArgumentException and otherwise stores the value and returns the new instance. getParams
 * reads the entry back with a cast, and equals, hashCode and toString are built on that same
 * entry.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class InstallInstructionsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private InstallInstructionsFragmentArgs() {
    }

    private InstallInstructionsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static InstallInstructionsFragmentArgs fromBundle(Bundle bundle) {
        InstallInstructionsFragmentArgs __result = new InstallInstructionsFragmentArgs();
        // The bundle must know this class loader before get is called, or Parcelable values
        // defined in this app cannot be unparceled; a null bundle throws NullPointerException.
        bundle.setClassLoader(InstallInstructionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            if (!Parcelable.class.isAssignableFrom(InstallInstructionsParams.class) && !Serializable.class.isAssignableFrom(InstallInstructionsParams.class)) {
                throw new UnsupportedOperationException(InstallInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // An object of another type under "params" makes this cast throw
                // ClassCastException.
                InstallInstructionsParams params = (InstallInstructionsParams) bundle.get("params");
                if (params == null) {
                    // Reached when the key is present but holds null, which is rejected just like
                    // a missing key.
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

    public final InstallInstructionsParams getParams() {
        return (InstallInstructionsParams) this.arguments.get("params");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            InstallInstructionsFragmentArgs that = (InstallInstructionsFragmentArgs) object;
            if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                return false;
            }
            // Null-tolerant comparison: two null values are equal, and otherwise
            // InstallInstructionsParams.equals decides.
            return this.getParams() != null ? this.getParams().equals(that.getParams()) : that.getParams() == null;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int result = 1;
        // Gives 31 for no params and 31 plus the params hash otherwise, so equal instances hash
        // alike.
        result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
        return result;
    }

    public final String toString() {
        return "InstallInstructionsFragmentArgs{params=" + this.getParams() + "}";
    }
}
