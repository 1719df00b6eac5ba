/*
 * Reads this screen's navigation arguments from a Bundle and exposes the one required string,
 * "photoPath", through a typed getter. Outside callers can only get an instance from fromBundle,
 * because both constructors are private. It either returns an object whose map holds a non-null
 * path or throws IllegalArgumentException. equals, hashCode and toString all read the value
 * through getPhotoPath, so they agree on what counts as the same arguments.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class ReceiptCropPhotoFragmentArgs implements NavArgs {

    /**
     * Holds each argument under its navigation key as a raw map entry, and the getter casts it
     * back, which is why the accessors suppress unchecked warnings.
     */
    public final HashMap arguments = new HashMap();

    private ReceiptCropPhotoFragmentArgs() {
    }

    private ReceiptCropPhotoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ReceiptCropPhotoFragmentArgs fromBundle(Bundle bundle) {
        ReceiptCropPhotoFragmentArgs __result = new ReceiptCropPhotoFragmentArgs();
        if (HashUtils.containsKey(ReceiptCropPhotoFragmentArgs.class, bundle, "photoPath")) {
            String photoPath;
            photoPath = bundle.getString("photoPath");
            // Bundle.getString returns null both for a stored null and for a value that is not a
            // String, and both cases are rejected here so that getPhotoPath never returns null on
            // an instance built by fromBundle.
            if (photoPath == null) {
                throw new IllegalArgumentException(
                        "Argument \"photoPath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("photoPath", photoPath);
        } else {
            throw new IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public final String getPhotoPath() {
        return (String) arguments.get("photoPath");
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
        io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoFragmentArgs that = (io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoFragmentArgs) object;
        if (arguments.containsKey("photoPath") != that.arguments.containsKey("photoPath")) {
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
        // Starts from 1 and mixes in the path's hash: a path of "a" (hash 97) gives 31 + 97 = 128,
        // and a null path gives 31.
        result = 31 * result + (getPhotoPath() != null ? getPhotoPath().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReceiptCropPhotoFragmentArgs{"
                + "photoPath=" + getPhotoPath()
                + "}";
    }
}
