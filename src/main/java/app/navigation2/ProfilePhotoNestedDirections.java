/*
 * Wraps one required bootstrap options argument for a single navigation action. It accepts the
 * narrower DriverBootstrapOptions type but stores and returns the value as
 * DriverDetailsBootstrapOptions. The private constructor rejects null and fills the arguments map.
 * getArguments turns that map into a Bundle for the Navigation library, and equals, hashCode and
 * toString read the same map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class ProfilePhotoNestedDirections implements NavDirections {

    /**
     * Only "bootstrapOption" is stored; the map is public and mutable, so its contents can drift
     * from what the constructor put.
     */
    public final HashMap arguments;

    public ProfilePhotoNestedDirections(DriverDetailsBootstrapOptions.DriverBootstrapOptions driverBootstrapOptions) {
        // The cast selects the private constructor; without it, the call would resolve to this
        // same constructor, which Java rejects as a recursive constructor invocation.
        this((DriverDetailsBootstrapOptions) driverBootstrapOptions);
    }

    private ProfilePhotoNestedDirections(DriverDetailsBootstrapOptions driverDetailsBootstrapOptions) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (driverDetailsBootstrapOptions == null) {
            throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("bootstrapOption", driverDetailsBootstrapOptions);
    }

    public DriverDetailsBootstrapOptions getBootstrapOption() {
        // Returns null rather than throwing when the key is missing, since no unboxing is
        // involved.
        return (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361915;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("bootstrapOption")) {
            DriverDetailsBootstrapOptions driverDetailsBootstrapOptions = (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
            // The branch is chosen from the declared class and is the same for every instance;
            // Serializable is used only if the class is not Parcelable.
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
        if (obj == null || ProfilePhotoNestedDirections.class != obj.getClass()) {
            return false;
        }
        ProfilePhotoNestedDirections profilePhotoNestedDirections = (ProfilePhotoNestedDirections) obj;
        if (this.arguments.containsKey("bootstrapOption") != profilePhotoNestedDirections.arguments.containsKey("bootstrapOption")) {
            return false;
        }
        // Null-aware comparison: two missing or null options are equal; otherwise the options' own
        // equals decides.
        return getBootstrapOption() == null ? profilePhotoNestedDirections.getBootstrapOption() == null : getBootstrapOption().equals(profilePhotoNestedDirections.getBootstrapOption());
    }

    @Override
    public int hashCode() {
        // Only the options hash varies; the leading 31 and the action id are constants, and null
        // options contribute 0.
        return HashCodes.combine(31, getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0, 31, 2131361915);
    }

    @Override
    public String toString() {
        return "ActionGlobalSignUpNavProfilePhotoNested(actionId=2131361915){bootstrapOption=" + getBootstrapOption() + "}";
    }
}
