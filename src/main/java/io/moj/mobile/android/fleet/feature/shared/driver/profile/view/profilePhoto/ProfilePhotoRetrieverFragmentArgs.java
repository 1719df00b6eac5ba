/*
 * Reads the required source argument, an ImageRetrieverFragment.Source, out of a Bundle for the
 * profile photo retriever screen. fromBundle checks for the key and that the type can travel in a
 * Bundle, then casts the stored object and rejects null. Any of these failures throws, so callers
 * either get an instance that holds source or no instance at all. getSource, equals, hashCode and
 * toString all read the value back from the values map.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment;

import java.io.Serializable;
import java.util.HashMap;

public class ProfilePhotoRetrieverFragmentArgs implements NavArgs {
	public final HashMap values = new HashMap();

	private ProfilePhotoRetrieverFragmentArgs() {
	}

	private ProfilePhotoRetrieverFragmentArgs(HashMap argumentsMap) {
		this.values.putAll(argumentsMap);
	}

	public static ProfilePhotoRetrieverFragmentArgs fromBundle(Bundle bundle) {
		ProfilePhotoRetrieverFragmentArgs __result = new ProfilePhotoRetrieverFragmentArgs();
		if (HashUtils.containsArgument(ProfilePhotoRetrieverFragmentArgs.class, bundle, "source")) {
			ImageRetrieverFragment.Source source;
			// Parcelable or Serializable is required because Bundle.get returns the stored object
			// only for types a Bundle can hold; the test depends only on the type, so the outcome
			// is fixed.
			if (Parcelable.class.isAssignableFrom(ImageRetrieverFragment.Source.class) || Serializable.class.isAssignableFrom(ImageRetrieverFragment.Source.class)) {
				// The cast throws ClassCastException if the key holds an object of another type.
				source = (ImageRetrieverFragment.Source) bundle.get("source");
			} else {
				throw new UnsupportedOperationException(ImageRetrieverFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// A key that is present but holds null fails here rather than later in getSource.
			if (source == null) {
				throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
			}
			__result.values.put("source", source);
		} else {
			throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public final ImageRetrieverFragment.Source getSource() {
		return (ImageRetrieverFragment.Source) this.values.get("source");
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ProfilePhotoRetrieverFragmentArgs that = (ProfilePhotoRetrieverFragmentArgs) object;
		if (this.values.containsKey("source") != that.values.containsKey("source")) {
			return false;
		}
		// Equality is delegated to Source.equals, and the null branch counts two missing values as
		// equal.
		if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = 1;
		// The result is 31 plus the hash of source, or exactly 31 when no source is stored.
		result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "ProfilePhotoRetrieverFragmentArgs{"
				+ "source=" + getSource()
				+ "}";
	}
}
