/*
 * Holds the navigation arguments of the profile screen: one required, non-null
 * ProfileBootstrapOptions stored under the key bootstrapOptions. fromBundle validates the value
 * and reads it from a Bundle, and toBundle writes it back under the same key. Builder prepares the
 * map from an options value or copies it from an existing instance. equals, hashCode and toString
 * all read the value through getBootstrapOptions.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value; the map-taking constructors copy entries into it rather
     * than keeping the caller's map.
     */
    public final HashMap arguments;

    private ProfileFragmentArgs() {
        this.arguments = new HashMap();
    }

    private ProfileFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    // The int parameter is not used.
    public ProfileFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static ProfileFragmentArgs fromBundle(Bundle bundle) {
        ProfileFragmentArgs profileFragmentArgs = new ProfileFragmentArgs();
        // Presence, then type, then non-null, each failure with its own exception and the argument
        // name in the message.
        if (!HashUtils.hasArgument(ProfileFragmentArgs.class, bundle, "bootstrapOptions")) {
            throw new IllegalArgumentException("Required argument \"bootstrapOptions\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ProfileBootstrapOptions.class) || Serializable.class.isAssignableFrom(ProfileBootstrapOptions.class)) {
            // A present key holding null is rejected below with IllegalArgumentException.
            ProfileBootstrapOptions profileBootstrapOptions = (ProfileBootstrapOptions) bundle.get("bootstrapOptions");
            if (profileBootstrapOptions != null) {
                profileFragmentArgs.arguments.put("bootstrapOptions", profileBootstrapOptions);
                return profileFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"bootstrapOptions\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ProfileBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final ProfileBootstrapOptions getBootstrapOptions() {
        return (ProfileBootstrapOptions) this.arguments.get("bootstrapOptions");
    }

    /**
     * Reverse of fromBundle. When the key is absent, an empty bundle is returned rather than an
     * exception thrown.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("bootstrapOptions")) {
            ProfileBootstrapOptions profileBootstrapOptions = (ProfileBootstrapOptions) this.arguments.get("bootstrapOptions");
            // Parcelable is tried first, and a null value also takes this branch because
            // Class.cast accepts null, so a null entry is written as a null Parcelable.
            // Serializable is the fallback, and a type that is neither throws.
            if (Parcelable.class.isAssignableFrom(ProfileBootstrapOptions.class) || profileBootstrapOptions == null) {
                bundle.putParcelable("bootstrapOptions", Parcelable.class.cast(profileBootstrapOptions));
            } else if (Serializable.class.isAssignableFrom(ProfileBootstrapOptions.class)) {
                bundle.putSerializable("bootstrapOptions", Serializable.class.cast(profileBootstrapOptions));
            } else {
                throw new UnsupportedOperationException(ProfileBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileFragmentArgs profileFragmentArgs = (ProfileFragmentArgs) obj;
        // An instance with the key is never equal to one without it.
        if (this.arguments.containsKey("bootstrapOptions") != profileFragmentArgs.arguments.containsKey("bootstrapOptions")) {
            return false;
        }
        // Both null count as equal; otherwise the equals of ProfileBootstrapOptions decides.
        if (getBootstrapOptions() == null ? profileFragmentArgs.getBootstrapOptions() == null : getBootstrapOptions().equals(profileFragmentArgs.getBootstrapOptions())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 plus the hash of the options, or exactly 31 when no options value is stored.
        return 31 + (getBootstrapOptions() != null ? getBootstrapOptions().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfileFragmentArgs{bootstrapOptions=" + getBootstrapOptions() + "}";
    }

    /**
     * Prepares an arguments map, either copied from an existing instance or created from a
     * non-null options value.
     */
    public static final class Builder {
        public final HashMap arguments;

        public Builder(ProfileFragmentArgs profileFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the map, not the stored values, so the builder and the source instance share
            // the same options object.
            hashMap.putAll(profileFragmentArgs.arguments);
        }

        public Builder(ProfileBootstrapOptions profileBootstrapOptions) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // A null options value throws immediately, before any entry is stored.
            if (profileBootstrapOptions != null) {
                hashMap.put("bootstrapOptions", profileBootstrapOptions);
                return;
            }
            throw new IllegalArgumentException("Argument \"bootstrapOptions\" is marked as non-null but was passed a null value.");
        }
    }
}
