/*
 * Reads the required bootstrapOption argument, a DriverDetailsBootstrapOptions, from a Bundle for
 * the sign-up profile photo flow screen and stores it in the values map. fromBundle checks that
 * the key is present, that the type can be held by a Bundle, and that the value is not null, and
 * throws on the first check that fails. getBootstrapOption, equals, hashCode and toString all work
 * from the stored value. Although it holds the same argument as ProfilePhotoFlowFragmentArgs,
 * equals compares classes exactly, so an instance of one is never equal to an instance of the
 * other.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.flow;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpProfilePhotoFlowFragmentArgs implements NavArgs {
	public final HashMap values = new HashMap();

	private SignUpProfilePhotoFlowFragmentArgs() {
	}

	private SignUpProfilePhotoFlowFragmentArgs(HashMap argumentsMap) {
		this.values.putAll(argumentsMap);
	}

	public static SignUpProfilePhotoFlowFragmentArgs fromBundle(Bundle bundle) {
		SignUpProfilePhotoFlowFragmentArgs __result = new SignUpProfilePhotoFlowFragmentArgs();
		// Both a missing key and a stored null must be told apart here, since Bundle.get returns
		// null for either case.
		if (HashUtils.containsArgument(SignUpProfilePhotoFlowFragmentArgs.class, bundle, "bootstrapOption")) {
			DriverDetailsBootstrapOptions bootstrapOption;
			// A type that is neither Parcelable nor Serializable cannot be read back from a
			// Bundle, so it is rejected before the cast.
			if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
				bootstrapOption = (DriverDetailsBootstrapOptions) bundle.get("bootstrapOption");
			} else {
				throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// This null check means getBootstrapOption returns null only if the map is edited
			// after construction.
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
		// Comparing getClass rather than using instanceof keeps equals symmetric for any subclass.
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		SignUpProfilePhotoFlowFragmentArgs that = (SignUpProfilePhotoFlowFragmentArgs) object;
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
		// Example: when the stored option's hash is 7, the result is 31 * 1 + 7 = 38.
		result = 31 * result + (getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "SignUpProfilePhotoFlowFragmentArgs{"
				+ "bootstrapOption=" + getBootstrapOption()
				+ "}";
	}
}
