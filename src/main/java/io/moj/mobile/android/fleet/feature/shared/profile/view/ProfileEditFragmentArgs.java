/*
 * Holds the two required navigation arguments of the profile edit screen, bootstrapOptions and
 * profileVO, in a HashMap keyed by those names. fromBundle is the only public way to create an
 * instance. It validates and stores bootstrapOptions first, and only then checks profileVO, so a
 * bad profileVO is reported only after bootstrapOptions has passed. equals, hashCode and toString
 * read both values through the getters.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileEditFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; the getters cast the stored entries back to their types.
     */
    public final HashMap arguments;

    private ProfileEditFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given entries into a fresh map, so the caller's map stays separate from this
     * instance.
     */
    private ProfileEditFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static ProfileEditFragmentArgs fromBundle(Bundle bundle) {
        ProfileEditFragmentArgs profileEditFragmentArgs = new ProfileEditFragmentArgs();
        // bootstrapOptions is checked through HashUtils.hasArgument, while profileVO below is
        // checked with Bundle.containsKey.
        if (!HashUtils.hasArgument(ProfileEditFragmentArgs.class, bundle, "bootstrapOptions")) {
            throw new IllegalArgumentException("Required argument \"bootstrapOptions\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ProfileBootstrapOptions.class) || Serializable.class.isAssignableFrom(ProfileBootstrapOptions.class)) {
            ProfileBootstrapOptions profileBootstrapOptions = (ProfileBootstrapOptions) bundle.get("bootstrapOptions");
            if (profileBootstrapOptions != null) {
                // Stored before profileVO is read, so the nested branches below validate the
                // second argument only once the first is known to be good.
                profileEditFragmentArgs.arguments.put("bootstrapOptions", profileBootstrapOptions);
                // A missing key throws IllegalArgumentException. A present key whose type check
                // passes is then read and must be non-null, or a different
                // IllegalArgumentException is thrown.
                if (!bundle.containsKey("profileVO")) {
                    throw new IllegalArgumentException("Required argument \"profileVO\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(ProfileVO.class) || Serializable.class.isAssignableFrom(ProfileVO.class)) {
                    ProfileVO profileVO = (ProfileVO) bundle.get("profileVO");
                    if (profileVO != null) {
                        profileEditFragmentArgs.arguments.put("profileVO", profileVO);
                        return profileEditFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"profileVO\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(ProfileVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"bootstrapOptions\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(ProfileBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final ProfileBootstrapOptions getBootstrapOptions() {
        return (ProfileBootstrapOptions) this.arguments.get("bootstrapOptions");
    }

    public final ProfileVO getProfileVO() {
        return (ProfileVO) this.arguments.get("profileVO");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileEditFragmentArgs profileEditFragmentArgs = (ProfileEditFragmentArgs) obj;
        // Returns false at the first argument that differs, checking key presence before the value
        // for each argument; the last comparison decides the result directly.
        if (this.arguments.containsKey("bootstrapOptions") != profileEditFragmentArgs.arguments.containsKey("bootstrapOptions")) {
            return false;
        }
        if (getBootstrapOptions() == null ? profileEditFragmentArgs.getBootstrapOptions() != null : !getBootstrapOptions().equals(profileEditFragmentArgs.getBootstrapOptions())) {
            return false;
        }
        if (this.arguments.containsKey("profileVO") != profileEditFragmentArgs.arguments.containsKey("profileVO")) {
            return false;
        }
        if (getProfileVO() == null ? profileEditFragmentArgs.getProfileVO() == null : getProfileVO().equals(profileEditFragmentArgs.getProfileVO())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: with options hash a and profile hash b the result is (31
        // + a) * 31 + b. For example a = 1 and b = 2 give 32 * 31 + 2 = 994. A missing value
        // counts as 0.
        return (((getBootstrapOptions() != null ? getBootstrapOptions().hashCode() : 0) + 31) * 31) + (getProfileVO() != null ? getProfileVO().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfileEditFragmentArgs{bootstrapOptions=" + getBootstrapOptions() + ", profileVO=" + getProfileVO() + "}";
    }

}
