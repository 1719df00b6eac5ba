package util;

import android.os.Bundle;

/**
 * Shared check of the generated navigation argument classes (fromBundle): the bundle gets the
 * class loader of the argument class, so that parcelable values can be read back, and the key is
 * looked up. The four names are the same check.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean hasKey(Class<?> argsClass, Bundle bundle, String key) {
        return hasArgument(argsClass, bundle, key);
    }

    public static boolean containsKey(Class<?> argsClass, Bundle bundle, String key) {
        return hasArgument(argsClass, bundle, key);
    }

    public static boolean containsArgument(Class<?> argsClass, Bundle bundle, String key) {
        return hasArgument(argsClass, bundle, key);
    }
}
