/*
 * Pulls the required "bootstrapOption" argument out of a navigation Bundle as a
 * DriverDetailsBootstrapOptions. It throws if the key is missing, if the type is unsupported, or
 * if the value is null. The accepted value is stored in the public arguments map. equals, hashCode
 * and toString all read it through getBootstrapOption, so the three stay consistent with the map's
 * contents.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class DriverLicenseFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by name. Only fromBundle writes to it, and always with a non-null
     * value, but the field is public and mutable. The comparison and hashing code therefore also
     * handles an absent key or a null entry.
     */
    public final HashMap arguments = new HashMap();

    private DriverLicenseFragmentArgs() {
    }

    private DriverLicenseFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static DriverLicenseFragmentArgs fromBundle(Bundle bundle) {
        DriverLicenseFragmentArgs driverLicenseFragmentArgs = new DriverLicenseFragmentArgs();
        // An absent key fails here, before the type test and before any value is read.
        if (!HashUtils.hasArgument(DriverLicenseFragmentArgs.class, bundle, "bootstrapOption")) {
            throw new IllegalArgumentException("Required argument \"bootstrapOption\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
            // If a value of another type is stored under this key, the cast throws
            // ClassCastException.
            DriverDetailsBootstrapOptions driverDetailsBootstrapOptions = (DriverDetailsBootstrapOptions) bundle.get("bootstrapOption");
            if (driverDetailsBootstrapOptions != null) {
                driverLicenseFragmentArgs.arguments.put("bootstrapOption", driverDetailsBootstrapOptions);
                return driverLicenseFragmentArgs;
            }
            // Reached when the key maps to null, because the argument may not be null.
            throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final DriverDetailsBootstrapOptions getBootstrapOption() {
        return (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DriverLicenseFragmentArgs driverLicenseFragmentArgs = (DriverLicenseFragmentArgs) obj;
        // Unequal when only one side contains the key, even though the getter returns null for
        // both an absent key and a null value.
        if (this.arguments.containsKey("bootstrapOption") != driverLicenseFragmentArgs.arguments.containsKey("bootstrapOption")) {
            return false;
        }
        if (getBootstrapOption() != null) {
            if (getBootstrapOption().equals(driverLicenseFragmentArgs.getBootstrapOption())) {
                return true;
            }
        } else if (driverLicenseFragmentArgs.getBootstrapOption() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since equal values hash alike. A null or missing value gives 31, and
        // a value hash of 9 gives 40.
        return 31 + (getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A missing or null value prints as "bootstrapOption=null".
        return "DriverLicenseFragmentArgs{bootstrapOption=" + getBootstrapOption() + "}";
    }
}
