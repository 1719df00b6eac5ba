/*
 * Validates and wraps the one navigation argument of the tire selector container screen, read from
 * a Bundle by fromBundle and kept in the arguments map under "calraVioVehicle". Every failure path
 * throws instead of returning, so any returned instance holds a non-null CalraVioVehicleArgs.
 * getCalraVioVehicle, equals, hashCode and toString all read that value back by key.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the single required, non-null calraVioVehicle argument of the tire selector container
 * screen.
 */
public class TireSelectorContainerFragmentArgs implements NavArgs {
    /**
     * Holds at most the "calraVioVehicle" entry. The getter casts whatever is stored there, so any
     * other type put under that key fails at the cast.
     */
    public final HashMap arguments = new HashMap();

    private TireSelectorContainerFragmentArgs() {
    }

    private TireSelectorContainerFragmentArgs(@NonNull HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static TireSelectorContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TireSelectorContainerFragmentArgs tireSelectorContainerFragmentArgs = new TireSelectorContainerFragmentArgs();
        // Needed before bundle.get so the stored Parcelable or Serializable can be rebuilt as
        // CalraVioVehicleArgs.
        bundle.setClassLoader(TireSelectorContainerFragmentArgs.class.getClassLoader());
        // A missing key falls through to the IllegalArgumentException at the end, since this
        // argument has no default value.
        if (bundle.containsKey("calraVioVehicle")) {
            Class<?> cls = CalraVioVehicleArgs.class;
            // CalraVioVehicleArgs must be Parcelable or Serializable to live in a Bundle;
            // otherwise UnsupportedOperationException is thrown below.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                CalraVioVehicleArgs calraVioVehicleArgs = (CalraVioVehicleArgs) bundle.get("calraVioVehicle");
                // An entry that is present but null is rejected too, with a different message than
                // the missing-key case.
                if (calraVioVehicleArgs == null) {
                    throw new IllegalArgumentException("Argument \"calraVioVehicle\" is marked as non-null but was passed a null value.");
                }
                tireSelectorContainerFragmentArgs.arguments.put("calraVioVehicle", calraVioVehicleArgs);
                return tireSelectorContainerFragmentArgs;
            }
            throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"calraVioVehicle\" is missing and does not have an android:defaultValue");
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
        TireSelectorContainerFragmentArgs tireSelectorContainerFragmentArgs = (TireSelectorContainerFragmentArgs) obj;
        // Compares whether each side has the key before comparing values, so an empty holder never
        // equals a filled one.
        if (this.arguments.containsKey("calraVioVehicle") != tireSelectorContainerFragmentArgs.arguments.containsKey("calraVioVehicle")) {
            return false;
        }
        if (getCalraVioVehicle() == null ? tireSelectorContainerFragmentArgs.getCalraVioVehicle() != null : !getCalraVioVehicle().equals(tireSelectorContainerFragmentArgs.getCalraVioVehicle())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same as the 31 * 1 + h form. For example, a vehicle hash of 7 gives 38, and a null
        // vehicle gives 31.
        return 31 + (getCalraVioVehicle() != null ? getCalraVioVehicle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TireSelectorContainerFragmentArgs{calraVioVehicle=" + getCalraVioVehicle() + "}";
    }
}
