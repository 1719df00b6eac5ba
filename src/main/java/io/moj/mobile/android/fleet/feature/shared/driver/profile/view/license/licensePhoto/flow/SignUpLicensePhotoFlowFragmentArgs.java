/*
 * Turns a navigation Bundle into three required values: the booleans "updateExisting" and
 * "canSkip" and a DriverDetailsBootstrapOptions under "bootstrapOption". All three are kept in a
 * public map keyed by argument name. fromBundle validates them in that order and stops at the
 * first failure, so the exception names the earliest missing or null argument. The getters read
 * back from the map, and equals, hashCode and toString walk the three values in the same order
 * through those getters. The private constructors leave fromBundle as the shown way to get an
 * instance.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.flow;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpLicensePhotoFlowFragmentArgs
implements NavArgs {
    public final HashMap arguments = new HashMap();

    private SignUpLicensePhotoFlowFragmentArgs() {
    }

    private SignUpLicensePhotoFlowFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static SignUpLicensePhotoFlowFragmentArgs fromBundle(Bundle bundle) {
        SignUpLicensePhotoFlowFragmentArgs signUpLicensePhotoFlowFragmentArgs = new SignUpLicensePhotoFlowFragmentArgs();
        // Presence has to be checked because Bundle.getBoolean returns false for a missing key.
        // Without the check, an absent flag would pass silently as false.
        if (HashUtils.hasArgument(SignUpLicensePhotoFlowFragmentArgs.class, bundle, "updateExisting")) {
            boolean bl = bundle.getBoolean("updateExisting");
            signUpLicensePhotoFlowFragmentArgs.arguments.put("updateExisting", bl);
        } else {
            throw new IllegalArgumentException("Required argument \"updateExisting\" is missing and does not have an android:defaultValue");
        }
        // canSkip is tested with Bundle.containsKey instead of HashUtils.hasArgument, but a
        // missing key fails the same way.
        if (bundle.containsKey("canSkip")) {
            boolean bl = bundle.getBoolean("canSkip");
            signUpLicensePhotoFlowFragmentArgs.arguments.put("canSkip", bl);
        } else {
            throw new IllegalArgumentException("Required argument \"canSkip\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("bootstrapOption")) {
            throw new IllegalArgumentException("Required argument \"bootstrapOption\" is missing and does not have an android:defaultValue");
        }
        // The outcome depends only on the DriverDetailsBootstrapOptions type, not on what the
        // bundle holds.
        if (!Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) && !Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
            throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A value of another type under this key fails here with ClassCastException, before the
        // null check runs.
        DriverDetailsBootstrapOptions driverDetailsBootstrapOptions = (DriverDetailsBootstrapOptions)bundle.get("bootstrapOption");
        if (driverDetailsBootstrapOptions != null) {
            signUpLicensePhotoFlowFragmentArgs.arguments.put("bootstrapOption", driverDetailsBootstrapOptions);
        } else {
            throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
        }
        return signUpLicensePhotoFlowFragmentArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        SignUpLicensePhotoFlowFragmentArgs signUpLicensePhotoFlowFragmentArgs = (SignUpLicensePhotoFlowFragmentArgs)object;
        // Each value is compared only after both instances agree that its key is present. The
        // first difference ends the comparison.
        if (this.arguments.containsKey("updateExisting") != signUpLicensePhotoFlowFragmentArgs.arguments.containsKey("updateExisting")) {
            return false;
        }
        if (this.getUpdateExisting() != signUpLicensePhotoFlowFragmentArgs.getUpdateExisting()) {
            return false;
        }
        if (this.arguments.containsKey("canSkip") != signUpLicensePhotoFlowFragmentArgs.arguments.containsKey("canSkip")) {
            return false;
        }
        if (this.getCanSkip() != signUpLicensePhotoFlowFragmentArgs.getCanSkip()) {
            return false;
        }
        if (this.arguments.containsKey("bootstrapOption") != signUpLicensePhotoFlowFragmentArgs.arguments.containsKey("bootstrapOption")) {
            return false;
        }
        return this.getBootstrapOption() == null ? signUpLicensePhotoFlowFragmentArgs.getBootstrapOption() == null : this.getBootstrapOption().equals(signUpLicensePhotoFlowFragmentArgs.getBootstrapOption());
    }

    public final DriverDetailsBootstrapOptions getBootstrapOption() {
        return (DriverDetailsBootstrapOptions)this.arguments.get("bootstrapOption");
    }

    /**
     * Unboxes the stored Boolean, so the key must be in the map. fromBundle ensures this for every
     * instance it returns.
     */
    public final boolean getCanSkip() {
        return (Boolean)this.arguments.get("canSkip");
    }

    public final boolean getUpdateExisting() {
        return (Boolean)this.arguments.get("updateExisting");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: each step multiplies the running result by 31 and
        // adds the next field's hash, starting from 1.
        int n = (this.getUpdateExisting() ? 1 : 0) + 31;
        // Example with updateExisting true, canSkip false and a null bootstrap option: n = 32, n2
        // = 32 * 31 + 0 = 992, then 992 * 31 = 30752, plus 0.
        int n2 = (this.getCanSkip() ? 1 : 0) + n * 31;
        n2 *= 31;
        // A null bootstrap option adds 0, though fromBundle never stores null under this key.
        n = this.getBootstrapOption() != null ? this.getBootstrapOption().hashCode() : 0;
        return n2 + n;
    }

    @Override
    public final String toString() {
        return "SignUpLicensePhotoFlowFragmentArgs{updateExisting=" + this.getUpdateExisting() + ", canSkip=" + this.getCanSkip() + ", bootstrapOption=" + this.getBootstrapOption() + "}";
    }
}
