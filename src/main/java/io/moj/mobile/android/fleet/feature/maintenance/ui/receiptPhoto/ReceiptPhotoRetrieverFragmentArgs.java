/*
 * Builds the arguments for the receipt photo retriever screen from a Bundle, requiring one
 * ImageRetrieverFragment.Source value under "source". fromBundle checks that the key is present,
 * that Source can be carried in a Bundle, and that the stored value is not null. Only then does it
 * put the value in the map, and it throws on the first failed check. getSource casts the entry
 * back, and equals, hashCode and toString compare, hash and print through that getter.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.base.view.images.ImageRetrieverFragment;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptPhotoRetrieverFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    private ReceiptPhotoRetrieverFragmentArgs() {
    }

    private ReceiptPhotoRetrieverFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ReceiptPhotoRetrieverFragmentArgs fromBundle(Bundle bundle) {
        io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoRetrieverFragmentArgs __result = new io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoRetrieverFragmentArgs();
        if (HashUtils.containsKey(ReceiptPhotoRetrieverFragmentArgs.class, bundle, "source")) {
            ImageRetrieverFragment.Source source;
            // Source must be Parcelable or Serializable for the untyped bundle.get read and the
            // cast that follows; any other type is refused with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ImageRetrieverFragment.Source.class) || Serializable.class
                    .isAssignableFrom(ImageRetrieverFragment.Source.class)) {
                source = (ImageRetrieverFragment.Source) bundle.get("source");
            } else {
                throw new UnsupportedOperationException(
                        ImageRetrieverFragment.Source.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Without this check a null stored under the key would pass the cast silently, so it
            // is turned into IllegalArgumentException here.
            if (source == null) {
                throw new IllegalArgumentException(
                        "Argument \"source\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public final ImageRetrieverFragment.Source getSource() {
        return (ImageRetrieverFragment.Source) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoRetrieverFragmentArgs that = (io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoRetrieverFragmentArgs) object;
        // Key presence is compared first, so an instance whose map lacks "source" never equals one
        // that holds it, whatever the getters return.
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The whole Source's hashCode is used, so this hash matches equals as long as Source's own
        // equals and hashCode agree; a null source gives 31.
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReceiptPhotoRetrieverFragmentArgs{"
                + "source=" + getSource()
                + "}";
    }
}
