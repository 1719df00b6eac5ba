/*
 * Reads the single required String argument photoPath out of a Bundle and stores it in the values
 * map. fromBundle throws IllegalArgumentException when the key is absent or the string is null,
 * and getPhotoPath, equals, hashCode and toString all read it back from that map.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class ProfilePhotoCropFragmentArgs implements NavArgs {
	public final HashMap values = new HashMap();

	private ProfilePhotoCropFragmentArgs() {
	}

	private ProfilePhotoCropFragmentArgs(HashMap argumentsMap) {
		this.values.putAll(argumentsMap);
	}

	public static ProfilePhotoCropFragmentArgs fromBundle(Bundle bundle) {
		ProfilePhotoCropFragmentArgs __result = new ProfilePhotoCropFragmentArgs();
		if (HashUtils.containsArgument(ProfilePhotoCropFragmentArgs.class, bundle, "photoPath")) {
			String photoPath;
			photoPath = bundle.getString("photoPath");
			// A key that is present but holds null is treated as an error, so getPhotoPath returns
			// null only if values is edited after construction.
			if (photoPath == null) {
				throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
			}
			__result.values.put("photoPath", photoPath);
		} else {
			throw new IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public final String getPhotoPath() {
		return (String) this.values.get("photoPath");
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ProfilePhotoCropFragmentArgs that = (ProfilePhotoCropFragmentArgs) object;
		// Presence is compared first so that an instance missing the key is not equal to one that
		// holds it.
		if (this.values.containsKey("photoPath") != that.values.containsKey("photoPath")) {
			return false;
		}
		if (getPhotoPath() != null ? !getPhotoPath().equals(that.getPhotoPath()) : that.getPhotoPath() != null) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = 1;
		// With a path whose String hash is h the result is 31 + h; the null branch yields 31 and
		// is reached only when the key has been removed from values.
		result = 31 * result + (getPhotoPath() != null ? getPhotoPath().hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "ProfilePhotoCropFragmentArgs{"
				+ "photoPath=" + getPhotoPath()
				+ "}";
	}
}
