/*
 * Holds the navigation arguments for the assign-vehicle onboarding screen, which has one required,
 * non-null bootstrapOptions value. Both constructors are private, and fromBundle builds instances
 * through the empty one. It checks that the key is present, verifies that the declared type can
 * travel in a Bundle, rejects null, and stores the value in the arguments map. The getter, equals,
 * hashCode and toString all read that map.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class OnboardingAssignVehicleFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; each getter casts its entry back to the declared type.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OnboardingAssignVehicleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OnboardingAssignVehicleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OnboardingAssignVehicleFragmentArgs fromBundle(Bundle bundle) {
    OnboardingAssignVehicleFragmentArgs __result = new OnboardingAssignVehicleFragmentArgs();
    // A missing key throws instead of falling back, because the argument has no default value.
    if (HashUtils.containsKey(OnboardingAssignVehicleFragmentArgs.class, bundle, "bootstrapOptions")) {
      // Checks the declared class, not the stored value, so if DriverDetailsBootstrapOptions can
      // be neither parcelled nor serialized, every bundle fails the same way here.
      if (!Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) &&
          !Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
        throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DriverDetailsBootstrapOptions bootstrapOptions;
      // bundle.get returns the stored object untyped, so a value of another type fails at this
      // cast with ClassCastException.
      bootstrapOptions = (DriverDetailsBootstrapOptions) bundle.get("bootstrapOptions");
      if (bootstrapOptions == null) {
        throw new IllegalArgumentException("Argument \"bootstrapOptions\" is marked as non-null but was passed a null value.");}
      __result.arguments.put("bootstrapOptions", bootstrapOptions);
    } else {
      throw new IllegalArgumentException("Required argument \"bootstrapOptions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final DriverDetailsBootstrapOptions getBootstrapOptions() {
    return (DriverDetailsBootstrapOptions) arguments.get("bootstrapOptions");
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
    OnboardingAssignVehicleFragmentArgs that = (OnboardingAssignVehicleFragmentArgs) object;
    if (arguments.containsKey("bootstrapOptions") != that.arguments.containsKey("bootstrapOptions")) {
      return false;
    }
    // Null-safe comparison: two null values count as equal, and equals on the value is called only
    // when this side is non-null.
    if (getBootstrapOptions() != null ? !getBootstrapOptions().equals(that.getBootstrapOptions()) : that.getBootstrapOptions() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With a null value the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (getBootstrapOptions() != null ? getBootstrapOptions().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OnboardingAssignVehicleFragmentArgs{"
        + "bootstrapOptions=" + getBootstrapOptions()
        + "}";
  }
}
