/*
 * Reads the reset-password screen's single required navigation argument, a ResetPasswordLinkData,
 * from a Bundle. fromBundle checks that the key is present, checks that the type can be carried in
 * a Bundle, rejects null, and then stores the value in the arguments map. The getter, equals,
 * hashCode and toString all read that one map entry, so two instances are equal when their link
 * data objects are equal.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.domain.ResetPasswordLinkData;

import java.io.Serializable;
import java.util.HashMap;

public class ResetPasswordFragmentArgs implements NavArgs {
    /**
     * Raw-typed map from argument name to value. fromBundle writes the key "resetPasswordLinkData"
     * and every accessor reads back that same literal, so the spelling must match everywhere.
     */
    public final HashMap arguments = new HashMap();

    private ResetPasswordFragmentArgs() {
    }

    private ResetPasswordFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    public static ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        ResetPasswordFragmentArgs resetPasswordFragmentArgs = new ResetPasswordFragmentArgs();
        // Presence is checked first, so an absent key fails with this message instead of being
        // reported later as a null value.
        if (!HashUtils.hasArgument(ResetPasswordFragmentArgs.class, bundle, "resetPasswordLinkData")) {
            throw new IllegalArgumentException("Required argument \"resetPasswordLinkData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ResetPasswordLinkData.class) || Serializable.class.isAssignableFrom(ResetPasswordLinkData.class)) {
            // Bundle.get returns Object, so this cast throws ClassCastException when a value of
            // another type sits under the key.
            ResetPasswordLinkData resetPasswordLinkData = (ResetPasswordLinkData) bundle.get("resetPasswordLinkData");
            if (resetPasswordLinkData != null) {
                resetPasswordFragmentArgs.arguments.put("resetPasswordLinkData", resetPasswordLinkData);
                return resetPasswordFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"resetPasswordLinkData\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ResetPasswordLinkData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final ResetPasswordLinkData getResetPasswordLinkData() {
        return (ResetPasswordLinkData) this.arguments.get("resetPasswordLinkData");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResetPasswordFragmentArgs resetPasswordFragmentArgs = (ResetPasswordFragmentArgs) obj;
        if (this.arguments.containsKey("resetPasswordLinkData") != resetPasswordFragmentArgs.arguments.containsKey("resetPasswordLinkData")) {
            return false;
        }
        if (getResetPasswordLinkData() != null) {
            if (!getResetPasswordLinkData().equals(resetPasswordFragmentArgs.getResetPasswordLinkData())) {
                return false;
            }
        } else if (resetPasswordFragmentArgs.getResetPasswordLinkData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seed 1 times 31, plus the link data hash, or 0 for null. For example, a hash of 5 gives
        // 36 and a null value gives 31.
        return 31 + (getResetPasswordLinkData() != null ? getResetPasswordLinkData().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ResetPasswordFragmentArgs{resetPasswordLinkData=" + getResetPasswordLinkData() + "}";
    }
}
