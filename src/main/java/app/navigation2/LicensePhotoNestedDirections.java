/*
 * Carries three arguments for one navigation action: two flags and a bootstrap options object, all
 * kept in one arguments map that the getters, getArguments, equals, hashCode and toString read.
 * The public constructor takes only the options and fixes updateExisting to false and canSkip to
 * true. It passes these to the private constructor, which checks and stores everything. The
 * Navigation library then reads getActionId and getArguments to navigate and receive a Bundle.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class LicensePhotoNestedDirections implements NavDirections {

    /**
     * Keys are "updateExisting", "canSkip" and "bootstrapOption"; the map is public and mutable,
     * so entries can change after construction.
     */
    public final HashMap arguments;

    public LicensePhotoNestedDirections(DriverDetailsBootstrapOptions.DriverBootstrapOptions driverBootstrapOptions) {
        // Accepts the narrower DriverBootstrapOptions type but stores it as
        // DriverDetailsBootstrapOptions, so getBootstrapOption returns the wider type.
        this(false, true, driverBootstrapOptions);
    }

    private LicensePhotoNestedDirections(boolean updateExisting, boolean canSkip, DriverDetailsBootstrapOptions driverDetailsBootstrapOptions) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("updateExisting", Boolean.valueOf(updateExisting));
        hashMap.put("canSkip", Boolean.valueOf(canSkip));
        if (driverDetailsBootstrapOptions == null) {
            throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("bootstrapOption", driverDetailsBootstrapOptions);
    }

    public boolean getUpdateExisting() {
        // Unboxing throws NullPointerException if the "updateExisting" key is removed from the
        // map; getCanSkip behaves the same for "canSkip".
        return ((Boolean) this.arguments.get("updateExisting")).booleanValue();
    }

    public boolean getCanSkip() {
        return ((Boolean) this.arguments.get("canSkip")).booleanValue();
    }

    public DriverDetailsBootstrapOptions getBootstrapOption() {
        return (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361910;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("updateExisting")) {
            bundle.putBoolean("updateExisting", ((Boolean) this.arguments.get("updateExisting")).booleanValue());
        }
        if (this.arguments.containsKey("canSkip")) {
            bundle.putBoolean("canSkip", ((Boolean) this.arguments.get("canSkip")).booleanValue());
        }
        if (this.arguments.containsKey("bootstrapOption")) {
            DriverDetailsBootstrapOptions driverDetailsBootstrapOptions = (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
            // The branch is chosen from the declared class, not the runtime value, so every
            // instance takes the same path; Serializable is tried only if the class is not
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || driverDetailsBootstrapOptions == null) {
                bundle.putParcelable("bootstrapOption", Parcelable.class.cast(driverDetailsBootstrapOptions));
            } else if (Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
                bundle.putSerializable("bootstrapOption", Serializable.class.cast(driverDetailsBootstrapOptions));
            } else {
                throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LicensePhotoNestedDirections.class != obj.getClass()) {
            return false;
        }
        LicensePhotoNestedDirections licensePhotoNestedDirections = (LicensePhotoNestedDirections) obj;
        // Checks key presence and then the value for each flag in turn, and only then falls
        // through to a null-aware equals on the options.
        if (this.arguments.containsKey("updateExisting") != licensePhotoNestedDirections.arguments.containsKey("updateExisting") || getUpdateExisting() != licensePhotoNestedDirections.getUpdateExisting() || this.arguments.containsKey("canSkip") != licensePhotoNestedDirections.arguments.containsKey("canSkip") || getCanSkip() != licensePhotoNestedDirections.getCanSkip() || this.arguments.containsKey("bootstrapOption") != licensePhotoNestedDirections.arguments.containsKey("bootstrapOption")) {
            return false;
        }
        return getBootstrapOption() == null ? licensePhotoNestedDirections.getBootstrapOption() == null : getBootstrapOption().equals(licensePhotoNestedDirections.getBootstrapOption());
    }

    @Override
    public int hashCode() {
        // With the public constructor's flags, updateExisting false gives (0 + 31) * 31 = 961, and
        // canSkip true then gives (1 + 961) * 31 = 29822 before the options hash and the action id
        // are combined.
        int result = ((getUpdateExisting() ? 1 : 0) + 31) * 31;
        return HashCodes.combine(((getCanSkip() ? 1 : 0) + result) * 31, getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0, 31, 2131361910);
    }

    @Override
    public String toString() {
        return "ActionGlobalNavLicensePhotoNested(actionId=2131361910){updateExisting=" + getUpdateExisting() + ", canSkip=" + getCanSkip() + ", bootstrapOption=" + getBootstrapOption() + "}";
    }
}
