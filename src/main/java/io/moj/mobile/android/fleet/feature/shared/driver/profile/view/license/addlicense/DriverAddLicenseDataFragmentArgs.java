/*
 * Reads two required, non-null navigation arguments from a Bundle, in a fixed order: first
 * "cropResult" as a LicenseCropResult, then "bootstrapOption" as a DriverDetailsBootstrapOptions.
 * The first failure throws and ends the call, so a caller only ever receives a holder with both
 * values set. Both values sit in the public arguments map. Their getters feed equals, hashCode and
 * toString, which take the fields in that same order.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.addlicense;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicenseCropResult;

import java.io.Serializable;
import java.util.HashMap;

public class DriverAddLicenseDataFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value. fromBundle puts cropResult here before bootstrapOption
     * has been checked. If the second check then throws, the half-filled instance is dropped,
     * because it is never returned.
     */
    public final HashMap arguments = new HashMap();

    private DriverAddLicenseDataFragmentArgs() {
    }

    private DriverAddLicenseDataFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static DriverAddLicenseDataFragmentArgs fromBundle(Bundle bundle) {
        DriverAddLicenseDataFragmentArgs driverAddLicenseDataFragmentArgs = new DriverAddLicenseDataFragmentArgs();
        // cropResult is handled completely, including key, type and null checks, before the bundle
        // is asked about bootstrapOption.
        if (!HashUtils.hasArgument(DriverAddLicenseDataFragmentArgs.class, bundle, "cropResult")) {
            throw new IllegalArgumentException("Required argument \"cropResult\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(LicenseCropResult.class) || Serializable.class.isAssignableFrom(LicenseCropResult.class)) {
            // If the stored object is of another type, this cast throws ClassCastException.
            LicenseCropResult licenseCropResult = (LicenseCropResult) bundle.get("cropResult");
            if (licenseCropResult != null) {
                driverAddLicenseDataFragmentArgs.arguments.put("cropResult", licenseCropResult);
                // The second key is tested with Bundle.containsKey directly, while the first goes
                // through HashUtils.hasArgument. Any change to how presence is detected has to
                // consider both calls.
                if (!bundle.containsKey("bootstrapOption")) {
                    throw new IllegalArgumentException("Required argument \"bootstrapOption\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
                    DriverDetailsBootstrapOptions driverDetailsBootstrapOptions = (DriverDetailsBootstrapOptions) bundle.get("bootstrapOption");
                    if (driverDetailsBootstrapOptions != null) {
                        driverAddLicenseDataFragmentArgs.arguments.put("bootstrapOption", driverDetailsBootstrapOptions);
                        return driverAddLicenseDataFragmentArgs;
                    }
                    // bootstrapOption is present but null. This is reached only after cropResult
                    // has already passed every check.
                    throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // cropResult is present but null. bootstrapOption is never examined in this case.
                throw new IllegalArgumentException("Argument \"cropResult\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(LicenseCropResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final DriverDetailsBootstrapOptions getBootstrapOption() {
        return (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
    }

    public final LicenseCropResult getCropResult() {
        return (LicenseCropResult) this.arguments.get("cropResult");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DriverAddLicenseDataFragmentArgs driverAddLicenseDataFragmentArgs = (DriverAddLicenseDataFragmentArgs) obj;
        // The cropResult checks come first, covering key presence and then a null-safe value
        // comparison. bootstrapOption is compared only if those match.
        if (this.arguments.containsKey("cropResult") != driverAddLicenseDataFragmentArgs.arguments.containsKey("cropResult")) {
            return false;
        }
        if (getCropResult() != null ? !getCropResult().equals(driverAddLicenseDataFragmentArgs.getCropResult()) : driverAddLicenseDataFragmentArgs.getCropResult() != null) {
            return false;
        }
        // As with cropResult, a key mapped to null is not equal to an absent key.
        if (this.arguments.containsKey("bootstrapOption") != driverAddLicenseDataFragmentArgs.arguments.containsKey("bootstrapOption")) {
            return false;
        }
        if (getBootstrapOption() != null) {
            if (getBootstrapOption().equals(driverAddLicenseDataFragmentArgs.getBootstrapOption())) {
                return true;
            }
        } else if (driverAddLicenseDataFragmentArgs.getBootstrapOption() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, taking cropResult first. Example: hashes 2 and 5
        // give (2+31)*31+5 = 1028, and two nulls give 961. Swapping the hashes gives (5+31)*31+2 =
        // 1118, so order matters. Overflow wraps.
        return (((getCropResult() != null ? getCropResult().hashCode() : 0) + 31) * 31) + (getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A missing or null value prints as "null".
        return "DriverAddLicenseDataFragmentArgs{cropResult=" + getCropResult() + ", bootstrapOption=" + getBootstrapOption() + "}";
    }
}
