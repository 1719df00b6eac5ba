/*
 * Validates and wraps the required "params" navigation argument, of type
 * TroubleshootingStepsParams, taken from a Bundle. fromBundle either returns a holder with a
 * non-null value or throws. The rest of the class reads that value through getParams to compare,
 * hash and print the holder.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class TroubleshootingStepsFragmentArgs implements NavArgs {
    /**
     * Holds the argument values by name. It is public and mutable, so outside code can change it
     * after fromBundle returns, and equals must handle the case where the key is absent.
     */
    public final HashMap arguments = new HashMap();

    private TroubleshootingStepsFragmentArgs() {
    }

    private TroubleshootingStepsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static TroubleshootingStepsFragmentArgs fromBundle(Bundle bundle) {
        TroubleshootingStepsFragmentArgs troubleshootingStepsFragmentArgs = new TroubleshootingStepsFragmentArgs();
        // The key check comes first. Without "params" in the bundle, this throws
        // IllegalArgumentException and no value is read.
        if (!HashUtils.hasArgument(TroubleshootingStepsFragmentArgs.class, bundle, "params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(TroubleshootingStepsParams.class) || Serializable.class.isAssignableFrom(TroubleshootingStepsParams.class)) {
            // Java's cast throws ClassCastException when the stored object is not a
            // TroubleshootingStepsParams.
            TroubleshootingStepsParams troubleshootingStepsParams = (TroubleshootingStepsParams) bundle.get("params");
            if (troubleshootingStepsParams != null) {
                troubleshootingStepsFragmentArgs.arguments.put("params", troubleshootingStepsParams);
                return troubleshootingStepsFragmentArgs;
            }
            // Reached when "params" is present but maps to null, because the argument is declared
            // non-null.
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(TroubleshootingStepsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final TroubleshootingStepsParams getParams() {
        return (TroubleshootingStepsParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TroubleshootingStepsFragmentArgs troubleshootingStepsFragmentArgs = (TroubleshootingStepsFragmentArgs) obj;
        // Key presence is compared before values, so a holder with the key mapped to null does not
        // equal one without the key.
        if (this.arguments.containsKey("params") != troubleshootingStepsFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            if (getParams().equals(troubleshootingStepsFragmentArgs.getParams())) {
                return true;
            }
        } else if (troubleshootingStepsFragmentArgs.getParams() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal values give equal hashes. For example, a value hash of −31 gives
        // 0, and null gives 31.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A missing or null value prints as "params=null".
        return "TroubleshootingStepsFragmentArgs{params=" + getParams() + "}";
    }
}
