/*
 * Reads the optional boolean "logoutOnBack" navigation argument from a Bundle, falling back to
 * false when the key is absent. fromBundle puts the key into the map in both branches, so
 * getLogoutOnBack can unbox it without a NullPointerException, and equals and hashCode compare and
 * hash only that flag.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class SelectDeviceFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private SelectDeviceFragmentArgs() {
    }

    private SelectDeviceFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static SelectDeviceFragmentArgs fromBundle(Bundle bundle) {
        SelectDeviceFragmentArgs __result = new SelectDeviceFragmentArgs();
        bundle.setClassLoader(SelectDeviceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("logoutOnBack")) {
            // getBoolean returns false if the stored value is not a boolean, so a mistyped value
            // reads as false.
            boolean logoutOnBack = bundle.getBoolean("logoutOnBack");
            __result.arguments.put("logoutOnBack", logoutOnBack);
        } else {
            __result.arguments.put("logoutOnBack", false);
        }

        return __result;
    }

    public final boolean getLogoutOnBack() {
        // Unboxing throws NullPointerException if the entry is missing, and the cast throws
        // ClassCastException if the public map was given a value of another type.
        return (Boolean) this.arguments.get("logoutOnBack");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SelectDeviceFragmentArgs that = (SelectDeviceFragmentArgs) object;
            // Instances built by fromBundle always hold the key, so for them the result comes down
            // to comparing the two flags.
            if (this.arguments.containsKey("logoutOnBack") != that.arguments.containsKey("logoutOnBack")) {
                return false;
            } else {
                return this.getLogoutOnBack() == that.getLogoutOnBack();
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int result = 1;
        // true hashes to 31 * 1 + 1 = 32 and false to 31.
        result = 31 * result + (this.getLogoutOnBack() ? 1 : 0);
        return result;
    }

    public final String toString() {
        return "SelectDeviceFragmentArgs{logoutOnBack=" + this.getLogoutOnBack() + "}";
    }
}
