/*
 * Reads the required "source" navigation argument, an ImageRetrieverFragment.Source, from a Bundle
 * and gives it value-based equality. The private constructors leave fromBundle as the shown entry
 * point. The value lives in the public arguments map, which getSource, equals, hashCode and
 * toString all read. fromBundle rejects a missing key, a null value and a Source type that is
 * neither Parcelable nor Serializable, each with its own exception.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment;

import java.io.Serializable;
import java.util.HashMap;

public class LicensePhotoRetrieverFragmentArgs
implements NavArgs {
    public final HashMap arguments = new HashMap();

    private LicensePhotoRetrieverFragmentArgs() {
    }

    private LicensePhotoRetrieverFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static LicensePhotoRetrieverFragmentArgs fromBundle(Bundle bundle) {
        LicensePhotoRetrieverFragmentArgs licensePhotoRetrieverFragmentArgs = new LicensePhotoRetrieverFragmentArgs();
        // The Parcelable/Serializable test looks only at the Source class, not at the bundle, so
        // it gives the same outcome on every call. Its UnsupportedOperationException is raised
        // only after the key has been found.
        if (HashUtils.hasArgument(LicensePhotoRetrieverFragmentArgs.class, bundle, "source")) {
            if (Parcelable.class.isAssignableFrom(ImageRetrieverFragment.Source.class) || Serializable.class.isAssignableFrom(ImageRetrieverFragment.Source.class)) {
                // Bundle.get returns an Object. A value of another type stored under "source"
                // therefore fails here with ClassCastException, not with the
                // IllegalArgumentException below.
                ImageRetrieverFragment.Source source = (ImageRetrieverFragment.Source)bundle.get("source");
                if (source != null) {
                    licensePhotoRetrieverFragmentArgs.arguments.put("source", source);
                } else {
                    throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ImageRetrieverFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return licensePhotoRetrieverFragmentArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        LicensePhotoRetrieverFragmentArgs licensePhotoRetrieverFragmentArgs = (LicensePhotoRetrieverFragmentArgs)object;
        // Presence is compared before the values, so an instance without the key never equals one
        // that holds it. When both hold it, Source.equals decides.
        if (this.arguments.containsKey("source") != licensePhotoRetrieverFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        return this.getSource() == null ? licensePhotoRetrieverFragmentArgs.getSource() == null : this.getSource().equals(licensePhotoRetrieverFragmentArgs.getSource());
    }

    public final ImageRetrieverFragment.Source getSource() {
        return (ImageRetrieverFragment.Source)this.arguments.get("source");
    }

    @Override
    public final int hashCode() {
        // Gives 31 when source is null, else 31 plus the source's hash.
        int n = this.getSource() != null ? this.getSource().hashCode() : 0;
        return 31 + n;
    }

    @Override
    public final String toString() {
        return "LicensePhotoRetrieverFragmentArgs{source=" + this.getSource() + "}";
    }
}
