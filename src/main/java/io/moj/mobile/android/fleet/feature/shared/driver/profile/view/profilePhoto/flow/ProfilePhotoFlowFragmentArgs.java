/*
 * Reads the required bootstrapOption argument, a DriverDetailsBootstrapOptions, from a Bundle for
 * the profile photo flow screen. fromBundle confirms the key exists and that the type can be
 * stored in a Bundle, then casts the value and rejects null. It throws IllegalArgumentException
 * for a missing or null value and UnsupportedOperationException for a type a Bundle cannot carry.
 * On success the value sits in the values map, where getBootstrapOption, equals, hashCode and
 * toString read it.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.flow;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class ProfilePhotoFlowFragmentArgs implements NavArgs {
	public final HashMap values = new HashMap();

	private ProfilePhotoFlowFragmentArgs() {
	}

	private ProfilePhotoFlowFragmentArgs(HashMap argumentsMap) {
		this.values.putAll(argumentsMap);
	}

	public static ProfilePhotoFlowFragmentArgs fromBundle(Bundle bundle) {
		ProfilePhotoFlowFragmentArgs __result = new ProfilePhotoFlowFragmentArgs();
		// Presence is checked before reading because Bundle.get returns null both for a missing
		// key and for a stored null; the branches here report those two cases with different
		// messages.
		if (HashUtils.containsArgument(ProfilePhotoFlowFragmentArgs.class, bundle, "bootstrapOption")) {
			DriverDetailsBootstrapOptions bootstrapOption;
			// This test depends only on DriverDetailsBootstrapOptions itself, so it either passes
			// on every call or fails on every call.
			if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
				bootstrapOption = (DriverDetailsBootstrapOptions) bundle.get("bootstrapOption");
			} else {
				throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// This rejects a key that is present but holds null.
			if (bootstrapOption == null) {
				throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
			}
			__result.values.put("bootstrapOption", bootstrapOption);
		} else {
			throw new IllegalArgumentException("Required argument \"bootstrapOption\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public final DriverDetailsBootstrapOptions getBootstrapOption() {
		return (DriverDetailsBootstrapOptions) this.values.get("bootstrapOption");
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ProfilePhotoFlowFragmentArgs that = (ProfilePhotoFlowFragmentArgs) object;
		// Two instances are equal only if both hold the key or both lack it, and then only if the
		// stored options are equal by their own equals.
		if (this.values.containsKey("bootstrapOption") != that.values.containsKey("bootstrapOption")) {
			return false;
		}
		if (getBootstrapOption() != null ? !getBootstrapOption().equals(that.getBootstrapOption()) : that.getBootstrapOption() != null) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = 1;
		// The hash is 31 plus the option's hash, or exactly 31 when no option is stored, so it
		// agrees with equals above.
		result = 31 * result + (getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "ProfilePhotoFlowFragmentArgs{"
				+ "bootstrapOption=" + getBootstrapOption()
				+ "}";
	}
}
