/*
 * Reads the one required navigation argument, "photoPath", from a Bundle into a String-keyed map
 * and gives it value-based equality. Both constructors are private, so fromBundle is the shown way
 * to get an instance. A caller builds the object from a Bundle and then reads getPhotoPath.
 * equals, hashCode and toString all go through that getter, so all of them see the same map entry.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class LicensePhotoCropFragmentArgs
implements NavArgs {
    /**
     * Holds the parsed values keyed by argument name. It is public and mutable, so anything put
     * here later changes what the getter, equals and hashCode report.
     */
    public final HashMap arguments = new HashMap();

    private LicensePhotoCropFragmentArgs() {
    }

    private LicensePhotoCropFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static LicensePhotoCropFragmentArgs fromBundle(Bundle bundle) {
        LicensePhotoCropFragmentArgs licensePhotoCropFragmentArgs = new LicensePhotoCropFragmentArgs();
        // A missing key and a key holding null fail with different IllegalArgumentException
        // messages. Either way the caller gets no instance unless the path is non-null.
        if (HashUtils.hasArgument(LicensePhotoCropFragmentArgs.class, bundle, "photoPath")) {
            String string = bundle.getString("photoPath");
            if (string != null) {
                licensePhotoCropFragmentArgs.arguments.put("photoPath", string);
            } else {
                throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue");
        }
        return licensePhotoCropFragmentArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        LicensePhotoCropFragmentArgs licensePhotoCropFragmentArgs = (LicensePhotoCropFragmentArgs)object;
        if (this.arguments.containsKey("photoPath") != licensePhotoCropFragmentArgs.arguments.containsKey("photoPath")) {
            return false;
        }
        return this.getPhotoPath() == null ? licensePhotoCropFragmentArgs.getPhotoPath() == null : this.getPhotoPath().equals(licensePhotoCropFragmentArgs.getPhotoPath());
    }

    public final String getPhotoPath() {
        return (String)this.arguments.get("photoPath");
    }

    @Override
    public final int hashCode() {
        // A null path adds 0, which gives 31. Otherwise the result is 31 plus the string's hash.
        int n = this.getPhotoPath() != null ? this.getPhotoPath().hashCode() : 0;
        return 31 + n;
    }

    @Override
    public final String toString() {
        return "LicensePhotoCropFragmentArgs{photoPath=" + this.getPhotoPath() + "}";
    }
}
