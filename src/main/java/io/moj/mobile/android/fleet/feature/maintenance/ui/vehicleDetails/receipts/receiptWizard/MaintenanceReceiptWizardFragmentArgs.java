/*
 * Packages the required MaintenanceReceiptWizardParams argument for navigation in an object that
 * implements NavArgs. A caller turns the destination's argument Bundle into an instance through
 * fromBundle, which validates the value before storing it, and then reads it with getParams.
 * Equality, hashing and the string form all derive from that one stored value.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceReceiptWizardFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private MaintenanceReceiptWizardFragmentArgs() {
    }

    private MaintenanceReceiptWizardFragmentArgs(HashMap variables) {
        this.arguments.putAll(variables);
    }

    public static MaintenanceReceiptWizardFragmentArgs fromBundle(Bundle bundle) {
        // The instance starts empty and is filled only after every check passes, so a failed read
        // throws instead of returning a partly filled object.
        MaintenanceReceiptWizardFragmentArgs __result = new MaintenanceReceiptWizardFragmentArgs();
        if (HashUtils.containsKey(MaintenanceReceiptWizardFragmentArgs.class, bundle, "params")) {
            // If the params type implements neither interface, this branch throws on every call,
            // whatever the Bundle contains.
            if (Parcelable.class.isAssignableFrom(MaintenanceReceiptWizardParams.class) || Serializable.class.isAssignableFrom(MaintenanceReceiptWizardParams.class)) {
                MaintenanceReceiptWizardParams params = (MaintenanceReceiptWizardParams) bundle.get("params");
                // Null is refused even when the key exists, because the argument is declared
                // non-null.
                if (params != null) {
                    __result.arguments.put("params", params);
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MaintenanceReceiptWizardParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final MaintenanceReceiptWizardParams getParams() {
        // Unchecked cast from the raw map; fromBundle only stores a MaintenanceReceiptWizardParams
        // under this key.
        return (MaintenanceReceiptWizardParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenanceReceiptWizardFragmentArgs that = (MaintenanceReceiptWizardFragmentArgs) object;
        // Key presence is compared first, so an instance with the entry never equals one without
        // it.
        if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            return getParams().equals(that.getParams());
        }
        if (that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a params hashCode of 100 yields 131.
        return (31 * 1) + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String concatenation renders a null params as "null".
        return "MaintenanceReceiptWizardFragmentArgs{params=" + getParams() + "}";
    }
}
