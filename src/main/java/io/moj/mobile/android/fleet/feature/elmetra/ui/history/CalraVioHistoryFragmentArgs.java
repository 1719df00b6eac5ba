/*
 * Turns a navigation Bundle into a typed holder of two required, non-null arguments: a
 * TireLocation under "tireLocation" and a CalraVioVehicleArgs under "calraVioVehicle". fromBundle
 * is the only public way to build an instance. It validates each key in turn, stores the values in
 * the arguments map, and throws rather than returning a partial object. The getters read back from
 * that same map by key, and equals, hashCode and toString are all computed from those two values,
 * so two holders built from bundles with equal values compare equal.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CalraVioHistoryFragmentArgs implements NavArgs {
    /**
     * Keyed by the exact strings used in the bundle. The getters, equals and hashCode all look
     * values up here, so a renamed key must change in every one of those places.
     */
    public final HashMap arguments = new HashMap();

    private CalraVioHistoryFragmentArgs() {
    }

    private CalraVioHistoryFragmentArgs(@NonNull HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static CalraVioHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CalraVioHistoryFragmentArgs calraVioHistoryFragmentArgs = new CalraVioHistoryFragmentArgs();
        // Set before bundle.get so the bundle can rebuild the stored TireLocation and
        // CalraVioVehicleArgs objects with this module's class loader.
        bundle.setClassLoader(CalraVioHistoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tireLocation")) {
            Class<?> cls = TireLocation.class;
            // Checks the declared class, not the stored value, so it passes or fails the same way
            // on every call.
            if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            TireLocation tireLocation = (TireLocation) bundle.get("tireLocation");
            // A key that is present with a null value is rejected just like a missing key, which
            // keeps getTireLocation non-null for any instance returned.
            if (tireLocation == null) {
                throw new IllegalArgumentException("Argument \"tireLocation\" is marked as non-null but was passed a null value.");
            }
            calraVioHistoryFragmentArgs.arguments.put("tireLocation", tireLocation);
        } else {
            throw new IllegalArgumentException("Required argument \"tireLocation\" is missing and does not have an android:defaultValue");
        }
        // Reached only after tireLocation was stored; the calraVioVehicle check decides between
        // returning and throwing.
        if (bundle.containsKey("calraVioVehicle")) {
            Class<?> cls = CalraVioVehicleArgs.class;
            if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            CalraVioVehicleArgs calraVioVehicleArgs = (CalraVioVehicleArgs) bundle.get("calraVioVehicle");
            if (calraVioVehicleArgs == null) {
                throw new IllegalArgumentException("Argument \"calraVioVehicle\" is marked as non-null but was passed a null value.");
            }
            calraVioHistoryFragmentArgs.arguments.put("calraVioVehicle", calraVioVehicleArgs);
            return calraVioHistoryFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"calraVioVehicle\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final TireLocation getTireLocation() {
        return (TireLocation) this.arguments.get("tireLocation");
    }

    @NonNull
    public final CalraVioVehicleArgs getCalraVioVehicle() {
        return (CalraVioVehicleArgs) this.arguments.get("calraVioVehicle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CalraVioHistoryFragmentArgs calraVioHistoryFragmentArgs = (CalraVioHistoryFragmentArgs) obj;
        // Presence of each key is compared before its value, so an instance holding a key with a
        // null value differs from one without the key.
        if (this.arguments.containsKey("tireLocation") != calraVioHistoryFragmentArgs.arguments.containsKey("tireLocation")) {
            return false;
        }
        if (getTireLocation() == null ? calraVioHistoryFragmentArgs.getTireLocation() != null : !getTireLocation().equals(calraVioHistoryFragmentArgs.getTireLocation())) {
            return false;
        }
        if (this.arguments.containsKey("calraVioVehicle") != calraVioHistoryFragmentArgs.arguments.containsKey("calraVioVehicle")) {
            return false;
        }
        if (getCalraVioVehicle() == null ? calraVioHistoryFragmentArgs.getCalraVioVehicle() != null : !getCalraVioVehicle().equals(calraVioHistoryFragmentArgs.getCalraVioVehicle())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination with null counted as 0. For example, value hashes 2 and 5
        // give (31 + 2) * 31 + 5 = 1028.
        return (((1 * 31) + (getTireLocation() != null ? getTireLocation().hashCode() : 0)) * 31) + (getCalraVioVehicle() != null ? getCalraVioVehicle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CalraVioHistoryFragmentArgs{tireLocation=" + getTireLocation() + ", calraVioVehicle=" + getCalraVioVehicle() + "}";
    }
}
