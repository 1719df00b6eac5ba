/*
 * Reads the optional navigateToOnboarding flag from a navigation Bundle, defaulting to false, and
 * holds it in a map-backed NavArgs object. fromBundle stores the key on both branches, so the
 * unboxing getter, and the equals, hashCode and toString built on it, always have a value to read
 * for instances it creates.
 */
package io.moj.mobile.android.fleet.feature.admin.tutorial;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class AdminTutorialFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private AdminTutorialFragmentArgs() {
    }

    private AdminTutorialFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    public static AdminTutorialFragmentArgs fromBundle(Bundle bundle) {
        AdminTutorialFragmentArgs adminTutorialFragmentArgs = new AdminTutorialFragmentArgs();
        // bundle.getBoolean yields false when the entry is absent or is not a boolean, so a
        // present key holding another type also reads as false.
        if(HashUtils.hasArgument(AdminTutorialFragmentArgs.class, bundle, "navigateToOnboarding")) {
            adminTutorialFragmentArgs.arguments.put("navigateToOnboarding", Boolean.valueOf(bundle.getBoolean("navigateToOnboarding")));
        } else {
            // Stores an explicit false rather than leaving the key out, because
            // getNavigateToOnboarding unboxes the value and would fail on a missing entry.
            adminTutorialFragmentArgs.arguments.put("navigateToOnboarding", Boolean.valueOf(false));
        }
        return adminTutorialFragmentArgs;
    }

    public final boolean getNavigateToOnboarding() {
        return ((Boolean) arguments.get("navigateToOnboarding")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj != null && getClass() == obj.getClass()) {
            // Both flags are primitives after unboxing, so no null handling is needed beyond the
            // key-presence comparison.
            AdminTutorialFragmentArgs admintutorialfragmentargs = (AdminTutorialFragmentArgs) obj;
            if(arguments.containsKey("navigateToOnboarding") != admintutorialfragmentargs.arguments.containsKey("navigateToOnboarding")) {

                return false;
            }
            if(getNavigateToOnboarding() != admintutorialfragmentargs.getNavigateToOnboarding()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Gives 32 when the flag is true and 31 when it is false.
     */
    @Override
    public final int hashCode() {
        boolean flag;
        if(getNavigateToOnboarding()) {
            flag = true;
        } else {
            flag = false;
        }
        return 31 + (flag ? 1 : 0);
    }

    @Override
    public final String toString() {
        return (new StringBuilder("AdminTutorialFragmentArgs{navigateToOnboarding=")).append(getNavigateToOnboarding()).append("}").toString();
    }
}
