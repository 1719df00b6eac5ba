/*
 * Unpacks the required params argument, a LorleViaDriverParams value, from a navigation Bundle
 * into a map-backed NavArgs holder and returns it through getParams. Equality, hashing and text
 * output all derive from that one stored value, read through the same map key.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class LorleViaDriverBottomSheetArgs implements NavArgs {
    /**
     * Raw-typed map holding the single params entry; getParams casts it on read.
     */
    public final HashMap arguments = new HashMap();

    private LorleViaDriverBottomSheetArgs() {
    }

    private LorleViaDriverBottomSheetArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    /**
     * Fails in stages. It throws IllegalArgumentException when params is absent and
     * UnsupportedOperationException when LorleViaDriverParams is neither Parcelable nor
     * Serializable. A stored null also gives IllegalArgumentException, so a returned instance
     * always holds a non-null value.
     */
    public static LorleViaDriverBottomSheetArgs fromBundle(Bundle bundle) {
        LorleViaDriverBottomSheetArgs assigndriverbottomsheetargs = new LorleViaDriverBottomSheetArgs();
        if(HashUtils.hasArgument(LorleViaDriverBottomSheetArgs.class, bundle, "params")) {
            if(Parcelable.class.isAssignableFrom(LorleViaDriverParams.class) || Serializable.class.isAssignableFrom(LorleViaDriverParams.class)) {
                // bundle.get returns the raw stored object, and the cast throws ClassCastException
                // if it holds another type.
                LorleViaDriverParams vehicleassigndriverparams = (LorleViaDriverParams) bundle.get("params");
                if(vehicleassigndriverparams == null) {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                } else {
                    assigndriverbottomsheetargs.arguments.put("params", vehicleassigndriverparams);
                    return assigndriverbottomsheetargs;
                }
            } else {
                throw new UnsupportedOperationException(LorleViaDriverParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
    }

    public final LorleViaDriverParams getParams() {
        return (LorleViaDriverParams) arguments.get("params");
    }

    /**
     * Equal only to an instance of exactly this class with the same key presence and params equal
     * by their own equals; two null params count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj != null && getClass() == obj.getClass()) {
            LorleViaDriverBottomSheetArgs bottomSheetArgs = (LorleViaDriverBottomSheetArgs) obj;
            if(arguments.containsKey("params") != bottomSheetArgs.arguments.containsKey("params")) {
                return false;
            }
            if(getParams() != null ? !getParams().equals(bottomSheetArgs.getParams()) : bottomSheetArgs.getParams() != null) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns 31 plus the params hash, or exactly 31 when params is null.
     */
    @Override
    public final int hashCode() {
        int i;
        if(getParams() != null) {
            i = getParams().hashCode();
        } else {
            i = 0;
        }

        return 31 + i;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("LorleViaDriverBottomSheetArgs{params=")).append(getParams()).append("}").toString();
    }
}
