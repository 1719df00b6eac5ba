/*
 * Builds a navigation-arguments object from a Bundle by copying the required "params" entry into
 * its own map, then serves it back through a typed getter. Both constructors are private, so
 * callers go through fromBundle, which throws rather than return when the key is absent or holds
 * null. equals, hashCode and toString all read through getParams, so they follow what
 * CalverelSetupParams defines for those methods.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the navigation argument "params" read from a Bundle; fromBundle only returns an instance
 * whose map holds a non-null CalverelSetupParams under that key.
 */
public class CalverelSetupFragmentArgs implements NavArgs {
    /**
     * Public and mutable, so any caller can overwrite the "params" entry; getParams casts whatever
     * is stored there and throws ClassCastException for a value of another type.
     */
    public final HashMap arguments = new HashMap();

    private CalverelSetupFragmentArgs() {
    }

    private CalverelSetupFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static CalverelSetupFragmentArgs fromBundle(Bundle bundle) {
        CalverelSetupFragmentArgs __result = new CalverelSetupFragmentArgs();
        // Set before bundle.get so that a Parcelable value can be rebuilt with this app's classes;
        // a null bundle throws NullPointerException here.
        bundle.setClassLoader(CalverelSetupFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // Both tests are on the class, not the value, so the result is fixed and only becomes
            // an exception if CalverelSetupParams stops implementing either interface.
            if (!Parcelable.class.isAssignableFrom(CalverelSetupParams.class) && !Serializable.class.isAssignableFrom(CalverelSetupParams.class)) {
                throw new UnsupportedOperationException(CalverelSetupParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A value of another type stored under "params" fails this cast with
                // ClassCastException instead of reaching the null check.
                CalverelSetupParams params = (CalverelSetupParams) bundle.get("params");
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

    public final CalverelSetupParams getParams() {
        return (CalverelSetupParams) this.arguments.get("params");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            CalverelSetupFragmentArgs that = (CalverelSetupFragmentArgs) object;
            // Key presence is compared before the values, which are then compared through
            // CalverelSetupParams.equals; getClass rather than instanceof keeps instances of a
            // subclass unequal to this class.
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
        // With no params this is 31 * 1 + 0 = 31; otherwise it is 31 plus the params hash, so two
        // equal instances hash alike.
        result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
        return result;
    }

    public final String toString() {
        return "CalverelSetupFragmentArgs{params=" + this.getParams() + "}";
    }
}
