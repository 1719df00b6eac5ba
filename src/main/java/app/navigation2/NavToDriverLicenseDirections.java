/*
 * Wraps one required bootstrap options argument for a single navigation action. The private
 * constructor rejects null and stores the value in an arguments map. getArguments copies that
 * value into a Bundle for the Navigation library, and equals, hashCode and toString read it from
 * the same map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class NavToDriverLicenseDirections implements NavDirections {

    /**
     * Holds only the "bootstrapOption" key; the map is public and mutable, so the entry can be
     * removed or replaced after construction.
     */
    public final HashMap arguments;

    public NavToDriverLicenseDirections(DriverDetailsBootstrapOptions driverDetailsBootstrapOptions, int ignored) {
        // Delegates to the private constructor, which does the null check and the storage.
        this(driverDetailsBootstrapOptions);
    }

    private NavToDriverLicenseDirections(DriverDetailsBootstrapOptions driverDetailsBootstrapOptions) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (driverDetailsBootstrapOptions == null) {
            throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("bootstrapOption", driverDetailsBootstrapOptions);
    }

    public DriverDetailsBootstrapOptions getBootstrapOption() {
        return (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361912;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("bootstrapOption")) {
            DriverDetailsBootstrapOptions driverDetailsBootstrapOptions = (DriverDetailsBootstrapOptions) this.arguments.get("bootstrapOption");
            // The type test uses the declared class, so every instance takes the same branch; a
            // null value would also go through putParcelable, which the constructor prevents
            // unless the map is edited from outside.
            if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || driverDetailsBootstrapOptions == null) {
                bundle.putParcelable("bootstrapOption", Parcelable.class.cast(driverDetailsBootstrapOptions));
            } else if (Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
                bundle.putSerializable("bootstrapOption", Serializable.class.cast(driverDetailsBootstrapOptions));
            } else {
                // Raised at navigation time when the options class implements neither Parcelable
                // nor Serializable.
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
        if (obj == null || NavToDriverLicenseDirections.class != obj.getClass()) {
            return false;
        }
        NavToDriverLicenseDirections navToDriverLicenseDirections = (NavToDriverLicenseDirections) obj;
        // An instance lacking the key never equals one that has it, even when both getters would
        // return null.
        if (this.arguments.containsKey("bootstrapOption") != navToDriverLicenseDirections.arguments.containsKey("bootstrapOption")) {
            return false;
        }
        return getBootstrapOption() == null ? navToDriverLicenseDirections.getBootstrapOption() == null : getBootstrapOption().equals(navToDriverLicenseDirections.getBootstrapOption());
    }

    @Override
    public int hashCode() {
        // Only the options hash varies between instances; the leading 31 and the action id are
        // constants passed to HashCodes.combine, and null options contribute 0.
        return HashCodes.combine(31, getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0, 31, 2131361912);
    }

    @Override
    public String toString() {
        return "ActionGlobalNavToDriverLicenseFragment(actionId=2131361912){bootstrapOption=" + getBootstrapOption() + "}";
    }
}
