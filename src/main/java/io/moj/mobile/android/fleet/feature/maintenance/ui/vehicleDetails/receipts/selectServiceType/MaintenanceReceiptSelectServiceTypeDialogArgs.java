/*
 * Holds the MaintenanceReceiptSelectServiceTypeParams passed to a navigation destination as its
 * single required argument, under the key "params". fromBundle validates the Bundle entry and
 * stores it in the shared arguments map, throwing on a missing key, an unsupported params type or
 * a null value. Every other method reads that map entry through getParams, so the params object
 * fully determines equality, hash and text.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceReceiptSelectServiceTypeDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private MaintenanceReceiptSelectServiceTypeDialogArgs() {
    }

    private MaintenanceReceiptSelectServiceTypeDialogArgs(HashMap variables) {
        this.arguments.putAll(variables);
    }

    /**
     * Callers must supply a Bundle that contains a non-null "params"; there is no default value,
     * so any other input ends in an exception rather than a returned instance.
     */
    public static MaintenanceReceiptSelectServiceTypeDialogArgs fromBundle(Bundle bundle) {
        MaintenanceReceiptSelectServiceTypeDialogArgs __result = new MaintenanceReceiptSelectServiceTypeDialogArgs();
        if (HashUtils.containsKey(MaintenanceReceiptSelectServiceTypeDialogArgs.class, bundle, "params")) {
            // Parcelable or Serializable are the two accepted kinds of params class; a class that
            // implements neither triggers UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MaintenanceReceiptSelectServiceTypeParams.class) || Serializable.class.isAssignableFrom(MaintenanceReceiptSelectServiceTypeParams.class)) {
                // The raw Bundle value is cast directly; an entry of another type would throw
                // ClassCastException here.
                MaintenanceReceiptSelectServiceTypeParams params = (MaintenanceReceiptSelectServiceTypeParams) bundle.get("params");
                if (params != null) {
                    __result.arguments.put("params", params);
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MaintenanceReceiptSelectServiceTypeParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final MaintenanceReceiptSelectServiceTypeParams getParams() {
        // Reads the map entry rather than a field, so it reflects whatever is stored in arguments
        // under "params".
        return (MaintenanceReceiptSelectServiceTypeParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenanceReceiptSelectServiceTypeDialogArgs that = (MaintenanceReceiptSelectServiceTypeDialogArgs) object;
        // Mismatched key presence makes the objects unequal even if both lookups would yield null.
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
        // Consistent with equals: equal params give equal hashes, and null gives 31.
        return (31 * 1) + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MaintenanceReceiptSelectServiceTypeDialogArgs{params=" + getParams() + "}";
    }
}
