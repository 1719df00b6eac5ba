/*
 * Turns a Bundle into a typed holder for the required DeviceDetectParams argument stored under
 * "params". fromBundle checks that the key exists and that its value is non-null, throwing
 * IllegalArgumentException for either failure, and otherwise stores the value in the public map.
 * getParams reads that map entry back, and equals, hashCode and toString are all defined by that
 * one entry.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceDetectFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private DeviceDetectFragmentArgs() {
    }

    private DeviceDetectFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static DeviceDetectFragmentArgs fromBundle(Bundle bundle) {
        DeviceDetectFragmentArgs __result = new DeviceDetectFragmentArgs();
        // The class loader has to be in place before bundle.get, or a Parcelable value from this
        // app's classes cannot be unparceled; calling this with a null bundle throws
        // NullPointerException.
        bundle.setClassLoader(DeviceDetectFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            if (!Parcelable.class.isAssignableFrom(DeviceDetectParams.class) && !Serializable.class.isAssignableFrom(DeviceDetectParams.class)) {
                throw new UnsupportedOperationException(DeviceDetectParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // Casting fails with ClassCastException if the bundle maps "params" to an object
                // of another type.
                DeviceDetectParams params = (DeviceDetectParams) bundle.get("params");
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

    public final DeviceDetectParams getParams() {
        return (DeviceDetectParams) this.arguments.get("params");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            DeviceDetectFragmentArgs that = (DeviceDetectFragmentArgs) object;
            // Two instances differ if only one holds the key; otherwise DeviceDetectParams.equals
            // decides, and two null values count as equal.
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
        // Uses the same single entry as equals: a null entry gives 31 and any other value gives 31
        // plus its hash.
        result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
        return result;
    }

    public final String toString() {
        return "DeviceDetectFragmentArgs{params=" + this.getParams() + "}";
    }
}
