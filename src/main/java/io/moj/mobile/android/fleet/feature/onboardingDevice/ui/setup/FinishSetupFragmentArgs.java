/*
 * Turns a navigation Bundle into a typed holder for its one required argument, "params", and
 * throws on a missing key, an unsupported type or a null value. The checked value goes into the
 * public arguments map. getParams, equals, hashCode and toString all read it back from that map,
 * so they agree on what the holder contains.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class FinishSetupFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values. fromBundle only ever stores a non-null value here, but the
     * map is public and mutable, so equals and hashCode still cope with an absent key or a null
     * value.
     */
    public final HashMap arguments = new HashMap();

    private FinishSetupFragmentArgs() {
    }

    private FinishSetupFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static FinishSetupFragmentArgs fromBundle(Bundle bundle) {
        FinishSetupFragmentArgs finishSetupFragmentArgs = new FinishSetupFragmentArgs();
        // The missing-key check runs first, so an absent "params" fails before any type check or
        // bundle read.
        if (!HashUtils.hasArgument(FinishSetupFragmentArgs.class, bundle, "params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(FinishSetupParams.class) || Serializable.class.isAssignableFrom(FinishSetupParams.class)) {
            // If the bundle holds some other type under "params", this cast throws
            // ClassCastException.
            FinishSetupParams finishSetupParams = (FinishSetupParams) bundle.get("params");
            if (finishSetupParams != null) {
                finishSetupFragmentArgs.arguments.put("params", finishSetupParams);
                return finishSetupFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(FinishSetupParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final FinishSetupParams getParams() {
        return (FinishSetupParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FinishSetupFragmentArgs finishSetupFragmentArgs = (FinishSetupFragmentArgs) obj;
        // Here an absent key differs from a key mapped to null, even though getParams returns null
        // in both cases.
        if (this.arguments.containsKey("params") != finishSetupFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            if (getParams().equals(finishSetupFragmentArgs.getParams())) {
                return true;
            }
        } else if (finishSetupFragmentArgs.getParams() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a params hash of 7 gives 38, and a missing or null value gives 31. Equal
        // instances hold equal params, so their hashes match.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FinishSetupFragmentArgs{params=" + getParams() + "}";
    }
}
