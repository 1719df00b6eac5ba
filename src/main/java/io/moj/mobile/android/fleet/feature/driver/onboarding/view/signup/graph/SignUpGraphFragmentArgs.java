/*
 * Reads the sign-up graph's one required argument, an OnboardingLinkData, out of a navigation
 * Bundle and keeps it in the arguments map under "onboardingLinkData". fromBundle validates
 * presence, Bundle compatibility and non-null before returning. The accessor and the equals,
 * hashCode and toString overrides read only that entry, so instance identity comes down to the
 * link data's own equals and hashCode.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.domain.OnboardingLinkData;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpGraphFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private SignUpGraphFragmentArgs() {
    }

    private SignUpGraphFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    public static SignUpGraphFragmentArgs fromBundle(Bundle bundle) {
        SignUpGraphFragmentArgs signUpGraphFragmentArgs = new SignUpGraphFragmentArgs();
        // Checking the key before reading separates "never supplied" from "supplied as null". Both
        // end in IllegalArgumentException, but with different messages.
        if (!HashUtils.hasArgument(SignUpGraphFragmentArgs.class, bundle, "onboardingLinkData")) {
            throw new IllegalArgumentException("Required argument \"onboardingLinkData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(OnboardingLinkData.class) || Serializable.class.isAssignableFrom(OnboardingLinkData.class)) {
            OnboardingLinkData onboardingLinkData = (OnboardingLinkData) bundle.get("onboardingLinkData");
            if (onboardingLinkData != null) {
                signUpGraphFragmentArgs.arguments.put("onboardingLinkData", onboardingLinkData);
                return signUpGraphFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"onboardingLinkData\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(OnboardingLinkData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final OnboardingLinkData getOnboardingLinkData() {
        return (OnboardingLinkData) this.arguments.get("onboardingLinkData");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignUpGraphFragmentArgs signUpGraphFragmentArgs = (SignUpGraphFragmentArgs) obj;
        // If only one side holds the key, the instances differ even before the values are
        // compared.
        if (this.arguments.containsKey("onboardingLinkData") != signUpGraphFragmentArgs.arguments.containsKey("onboardingLinkData")) {
            return false;
        }
        if (getOnboardingLinkData() != null) {
            if (!getOnboardingLinkData().equals(signUpGraphFragmentArgs.getOnboardingLinkData())) {
                return false;
            }
        } else if (signUpGraphFragmentArgs.getOnboardingLinkData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31-based formula as equals relies on: equal link data gives equal hashes. For
        // example, a null value hashes to 31.
        return 31 + (getOnboardingLinkData() != null ? getOnboardingLinkData().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SignUpGraphFragmentArgs{onboardingLinkData=" + getOnboardingLinkData() + "}";
    }
}
