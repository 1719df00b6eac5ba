/*
 * Converts a Bundle into a typed holder for the required AssembleInstructionsParams argument kept
 * under "params". fromBundle throws IllegalArgumentException when the key is missing or its value
 * is null, and otherwise copies the value into the map and returns the new instance. getParams
 * casts that entry back, and equals, hashCode and toString depend only on it, so their behaviour
 * follows AssembleInstructionsParams.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AssembleInstructionsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; the only key this class reads or writes is "params", and a value of
     * another type put there makes getParams throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    private AssembleInstructionsFragmentArgs() {
    }

    private AssembleInstructionsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static AssembleInstructionsFragmentArgs fromBundle(Bundle bundle) {
        AssembleInstructionsFragmentArgs __result = new AssembleInstructionsFragmentArgs();
        // Must precede bundle.get so that Parcelable values from this app's classes can be
        // recreated; a null bundle throws NullPointerException here.
        bundle.setClassLoader(AssembleInstructionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            if (!Parcelable.class.isAssignableFrom(AssembleInstructionsParams.class) && !Serializable.class.isAssignableFrom(AssembleInstructionsParams.class)) {
                throw new UnsupportedOperationException(AssembleInstructionsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                AssembleInstructionsParams params = (AssembleInstructionsParams) bundle.get("params");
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

    public final AssembleInstructionsParams getParams() {
        return (AssembleInstructionsParams) this.arguments.get("params");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            AssembleInstructionsFragmentArgs that = (AssembleInstructionsFragmentArgs) object;
            // A differing key presence decides inequality before any value is compared; after that
            // AssembleInstructionsParams.equals decides, and null matches null.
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
        // Yields 31 when params is null and 31 plus the params hash otherwise, in step with
        // equals.
        result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
        return result;
    }

    public final String toString() {
        return "AssembleInstructionsFragmentArgs{params=" + this.getParams() + "}";
    }
}
