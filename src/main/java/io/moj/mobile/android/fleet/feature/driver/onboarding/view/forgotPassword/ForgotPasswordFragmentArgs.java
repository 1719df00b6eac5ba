/*
 * Holds the two string arguments for the forgot-password screen, phoneNumber and email. fromBundle
 * requires both keys to be present but never rejects a null value, so either getter can return
 * null. All members read the same arguments map, and equals and hashCode treat null strings as
 * ordinary values.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class ForgotPasswordFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ForgotPasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ForgotPasswordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
    ForgotPasswordFragmentArgs __result = new ForgotPasswordFragmentArgs();
    // Only the presence of the key is checked; a key mapped to null still passes and stores null.
    if (HashUtils.containsKey(ForgotPasswordFragmentArgs.class, bundle, "phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    // Checked after phoneNumber, so a bundle missing both keys reports phoneNumber first.
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  public final String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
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
    ForgotPasswordFragmentArgs that = (ForgotPasswordFragmentArgs) object;
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    // Two null phone numbers compare equal; equals on the string is called only when this side is
    // non-null.
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Worked example: with both strings null the result is 31 * 1 + 0 = 31, then 31 * 31 + 0 =
    // 961.
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // A null string prints as null.
    return "ForgotPasswordFragmentArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + ", email=" + getEmail()
        + "}";
  }
}
