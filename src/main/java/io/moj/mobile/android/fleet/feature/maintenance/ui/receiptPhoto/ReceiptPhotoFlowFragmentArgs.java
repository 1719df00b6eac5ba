/*
 * Turns the Bundle given to the receipt photo flow screen into a holder for one required
 * MaintenanceImageFlowParams value, stored under "params". fromBundle checks for the key, confirms
 * the type can be carried in a Bundle, then reads the value, null-checks it and puts it in the
 * map. Any failure throws instead of returning a partly filled object. getParams casts the map
 * entry back, and equals, hashCode and toString all go through that getter.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceImageFlowParams;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptPhotoFlowFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    private ReceiptPhotoFlowFragmentArgs() {
    }

    private ReceiptPhotoFlowFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ReceiptPhotoFlowFragmentArgs fromBundle(Bundle bundle) {
        io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoFlowFragmentArgs __result = new io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoFlowFragmentArgs();
        if (HashUtils.containsKey(ReceiptPhotoFlowFragmentArgs.class, bundle, "params")) {
            MaintenanceImageFlowParams params;
            // A Bundle can only carry the params if their class is Parcelable or Serializable;
            // otherwise the read is refused with UnsupportedOperationException before any cast is
            // tried.
            if (Parcelable.class.isAssignableFrom(MaintenanceImageFlowParams.class) || Serializable.class
                    .isAssignableFrom(MaintenanceImageFlowParams.class)) {
                params = (MaintenanceImageFlowParams) bundle.get("params");
            } else {
                throw new UnsupportedOperationException(
                        MaintenanceImageFlowParams.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected like a missing one, so an instance
            // returned by fromBundle always holds non-null params.
            if (params == null) {
                throw new IllegalArgumentException(
                        "Argument \"params\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("params", params);
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public final MaintenanceImageFlowParams getParams() {
        return (MaintenanceImageFlowParams) arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoFlowFragmentArgs that = (io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoFlowFragmentArgs) object;
        // Two instances compare unequal when only one of them holds the key, even though both
        // getters would then return null.
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With null params the result stays 31 * 1 + 0 = 31.
        int result = 1;
        // The hash uses only the params' request key, so two params equal under equals must share
        // a key or hash-based collections will misplace them.
        result = 31 * result + (getParams() != null ? getParams().getRequestKey().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReceiptPhotoFlowFragmentArgs{"
                + "params=" + getParams()
                + "}";
    }
}
