/*
 * Holds the navigation arguments for the logger file-content screen: one required "params" value
 * of type LoggerFileParams, stored in a map under that key. fromBundle is the way in. It checks
 * that the key is present, that LoggerFileParams is Parcelable or Serializable, and that the value
 * is non-null, and it throws a distinct exception for each failure. getParams reads the value
 * back, and equals, hashCode and toString all go through it.
 */
package io.moj.mobile.android.fleet.library.logger.presentation.fileContent;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class LoggerFileContentFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle puts only "params" into it.
     */
    public final HashMap arguments = new HashMap();

    public static LoggerFileContentFragmentArgs fromBundle(Bundle bundle) {
        LoggerFileContentFragmentArgs loggerFileContentFragmentArgs = new LoggerFileContentFragmentArgs();
        // Key presence is checked first, so a bundle without "params" fails with
        // IllegalArgumentException before the type check runs.
        if (HashUtils.containsArgument(LoggerFileContentFragmentArgs.class, bundle, "params")) {
            // The test is on the class itself, not on the value, so it gives the same result for
            // every bundle.
            if (Parcelable.class.isAssignableFrom(LoggerFileParams.class) || Serializable.class.isAssignableFrom(LoggerFileParams.class)) {
                // bundle.get returns an untyped value, which is cast to LoggerFileParams here.
                LoggerFileParams loggerFileParams = (LoggerFileParams) bundle.get("params");
                if (loggerFileParams != null) {
                    loggerFileContentFragmentArgs.arguments.put("params", loggerFileParams);
                    return loggerFileContentFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(LoggerFileParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public final LoggerFileParams getParams() {
        return (LoggerFileParams) this.arguments.get("params");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoggerFileContentFragmentArgs loggerFileContentFragmentArgs = (LoggerFileContentFragmentArgs) obj;
        // Key presence is compared first, so a map lacking "params" never equals one that holds
        // it, even if the held value is null.
        if (this.arguments.containsKey("params") != loggerFileContentFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        // Null-safe comparison: both params null counts as equal, while only one being null does
        // not.
        if (getParams() != null) {
            return getParams().equals(loggerFileContentFragmentArgs.getParams());
        }
        if (loggerFileContentFragmentArgs.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the file path feeds the hash, while equals compares the whole params, so equal
        // objects still hash alike as long as params equality implies equal files.
        return 31 + (getParams() != null ? getParams().getFilePath().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoggerFileContentFragmentArgs{params=" + getParams() + "}";
    }

    private LoggerFileContentFragmentArgs() {
    }

    /**
     * Copies every entry of the given map into arguments.
     */
    private LoggerFileContentFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
