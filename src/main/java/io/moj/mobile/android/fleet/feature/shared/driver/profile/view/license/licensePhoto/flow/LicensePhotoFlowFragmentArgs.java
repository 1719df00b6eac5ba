/*
 * Turns a navigation Bundle into two required values: the boolean "updateExisting" and a
 * DriverDetailsBootstrapOptions under "bootstrapOption". Both are stored in a public map keyed by
 * argument name. fromBundle checks them in a fixed order, updateExisting first, so when both are
 * missing the exception names updateExisting. The getters read back from the map, and equals,
 * hashCode and toString combine both values through those getters in the same order.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.flow;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class LicensePhotoFlowFragmentArgs
implements NavArgs {
    public final HashMap arguments = new HashMap();

    private LicensePhotoFlowFragmentArgs() {
    }

    private LicensePhotoFlowFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static LicensePhotoFlowFragmentArgs fromBundle(Bundle bundle) {
        LicensePhotoFlowFragmentArgs licensePhotoFlowFragmentArgs = new LicensePhotoFlowFragmentArgs();
        // The presence check matters because Bundle.getBoolean yields false for an absent key.
        // Without it, an absent key could not be told apart from an explicit false.
        if (HashUtils.hasArgument(LicensePhotoFlowFragmentArgs.class, bundle, "updateExisting")) {
            boolean bl = bundle.getBoolean("updateExisting");
            // The boolean is autoboxed into the map, and getUpdateExisting later unboxes it.
            licensePhotoFlowFragmentArgs.arguments.put("updateExisting", bl);
        } else {
            throw new IllegalArgumentException("Required argument \"updateExisting\" is missing and does not have an android:defaultValue");
        }
        // Unlike updateExisting, this key's presence is tested with Bundle.containsKey directly.
        if (!bundle.containsKey("bootstrapOption")) {
            throw new IllegalArgumentException("Required argument \"bootstrapOption\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on the DriverDetailsBootstrapOptions type, so it passes or fails
        // the same way on every call.
        if (!Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) && !Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
            throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        DriverDetailsBootstrapOptions driverDetailsBootstrapOptions = (DriverDetailsBootstrapOptions)bundle.get("bootstrapOption");
        if (driverDetailsBootstrapOptions != null) {
            licensePhotoFlowFragmentArgs.arguments.put("bootstrapOption", driverDetailsBootstrapOptions);
        } else {
            throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
        }
        return licensePhotoFlowFragmentArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        LicensePhotoFlowFragmentArgs licensePhotoFlowFragmentArgs = (LicensePhotoFlowFragmentArgs)object;
        if (this.arguments.containsKey("updateExisting") != licensePhotoFlowFragmentArgs.arguments.containsKey("updateExisting")) {
            return false;
        }
        // Reached only once both instances agree on whether the key exists.
        if (this.getUpdateExisting() != licensePhotoFlowFragmentArgs.getUpdateExisting()) {
            return false;
        }
        if (this.arguments.containsKey("bootstrapOption") != licensePhotoFlowFragmentArgs.arguments.containsKey("bootstrapOption")) {
            return false;
        }
        return this.getBootstrapOption() == null ? licensePhotoFlowFragmentArgs.getBootstrapOption() == null : this.getBootstrapOption().equals(licensePhotoFlowFragmentArgs.getBootstrapOption());
    }

    public final DriverDetailsBootstrapOptions getBootstrapOption() {
        return (DriverDetailsBootstrapOptions)this.arguments.get("bootstrapOption");
    }

    /**
     * Unboxing the stored Boolean throws NullPointerException if the key is absent from the map.
     * fromBundle always stores it before returning.
     */
    public final boolean getUpdateExisting() {
        return (Boolean)this.arguments.get("updateExisting");
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, starting
        // from 1. With updateExisting true and a null bootstrap option the result is (1 + 31) * 31
        // = 992. With updateExisting false it is 31 * 31 = 961.
        int n = (this.getUpdateExisting() ? 1 : 0) + 31;
        int n2 = n * 31;
        n = this.getBootstrapOption() != null ? this.getBootstrapOption().hashCode() : 0;
        return n2 + n;
    }

    @Override
    public final String toString() {
        return "LicensePhotoFlowFragmentArgs{updateExisting=" + this.getUpdateExisting() + ", bootstrapOption=" + this.getBootstrapOption() + "}";
    }
}
