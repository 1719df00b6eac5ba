/*
 * Holds the three required navigation arguments for the onboarding vehicle-details screen: a
 * primitive isVehicleAssigned flag and two non-null objects, bootstrapOptions and confirmationVO.
 * Both constructors are private, and fromBundle fills the arguments map through the empty one,
 * throwing on the first missing key or null object. The typed getters, equals, hashCode and
 * toString all read back from that same map.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO;
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class OnboardingVehicleDetailsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OnboardingVehicleDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OnboardingVehicleDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OnboardingVehicleDetailsFragmentArgs fromBundle(Bundle bundle) {
    OnboardingVehicleDetailsFragmentArgs __result = new OnboardingVehicleDetailsFragmentArgs();
    // isVehicleAssigned is checked through HashUtils.containsKey, while the two later keys use
    // Bundle.containsKey directly. All three keys are required, and a missing one throws
    // IllegalArgumentException naming that key.
    if (HashUtils.containsKey(OnboardingVehicleDetailsFragmentArgs.class, bundle, "isVehicleAssigned")) {
      boolean isVehicleAssigned;
      // A primitive boolean cannot be null, so no null check follows, unlike for the object
      // arguments; the value is boxed when it is put into the map.
      isVehicleAssigned = bundle.getBoolean("isVehicleAssigned");
      __result.arguments.put("isVehicleAssigned", isVehicleAssigned);
    } else {
      throw new IllegalArgumentException("Required argument \"isVehicleAssigned\" is missing and does not have an android:defaultValue");
    }
    // Order decides only which error is reported: the checks run isVehicleAssigned,
    // bootstrapOptions, confirmationVO, and the first failure aborts before any later key is read.
    if (bundle.containsKey("bootstrapOptions")) {
      if (!Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) &&
          !Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
        throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DriverDetailsBootstrapOptions bootstrapOptions;
      bootstrapOptions = (DriverDetailsBootstrapOptions) bundle.get("bootstrapOptions");
      if (bootstrapOptions == null) {
        throw new IllegalArgumentException("Argument \"bootstrapOptions\" is marked as non-null but was passed a null value.");}
      __result.arguments.put("bootstrapOptions", bootstrapOptions);
    } else {
      throw new IllegalArgumentException("Required argument \"bootstrapOptions\" is missing and does not have an android:defaultValue");
    }
    // confirmationVO goes through the same steps as bootstrapOptions: a type check on the declared
    // class, an untyped read with a cast, and rejection of null.
    if (bundle.containsKey("confirmationVO")) {
      if (!Parcelable.class.isAssignableFrom(ConfirmationVehicleVO.class) &&
          !Serializable.class.isAssignableFrom(ConfirmationVehicleVO.class)) {
        throw new UnsupportedOperationException(ConfirmationVehicleVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ConfirmationVehicleVO confirmationVO;
      confirmationVO = (ConfirmationVehicleVO) bundle.get("confirmationVO");
      if (confirmationVO == null) {
        throw new IllegalArgumentException("Argument \"confirmationVO\" is marked as non-null but was passed a null value.");}
      __result.arguments.put("confirmationVO", confirmationVO);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmationVO\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final DriverDetailsBootstrapOptions getBootstrapOptions() {
    return (DriverDetailsBootstrapOptions) arguments.get("bootstrapOptions");
  }

  @SuppressWarnings("unchecked")
  public final ConfirmationVehicleVO getConfirmationVO() {
    return (ConfirmationVehicleVO) arguments.get("confirmationVO");
  }

  @SuppressWarnings("unchecked")
  public final boolean getIsVehicleAssigned() {
    // The unboxing cast relies on fromBundle having stored the key; if the entry were absent from
    // the map, unboxing null would throw NullPointerException.
    return (boolean) arguments.get("isVehicleAssigned");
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
    OnboardingVehicleDetailsFragmentArgs that = (OnboardingVehicleDetailsFragmentArgs) object;
    if (arguments.containsKey("isVehicleAssigned") != that.arguments.containsKey("isVehicleAssigned")) {
      return false;
    }
    // Reached only when both maps agree on the key, and compares the unboxed primitives.
    if (getIsVehicleAssigned() != that.getIsVehicleAssigned()) {
      return false;
    }
    if (arguments.containsKey("bootstrapOptions") != that.arguments.containsKey("bootstrapOptions")) {
      return false;
    }
    if (getBootstrapOptions() != null ? !getBootstrapOptions().equals(that.getBootstrapOptions()) : that.getBootstrapOptions() != null) {
      return false;
    }
    if (arguments.containsKey("confirmationVO") != that.arguments.containsKey("confirmationVO")) {
      return false;
    }
    if (getConfirmationVO() != null ? !getConfirmationVO().equals(that.getConfirmationVO()) : that.getConfirmationVO() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Worked example: with isVehicleAssigned true and both objects null, the result is 31 + 1 =
    // 32, then 32 * 31 = 992, then 992 * 31 = 30752.
    result = 31 * result + (getIsVehicleAssigned() ? 1 : 0);
    result = 31 * result + (getBootstrapOptions() != null ? getBootstrapOptions().hashCode() : 0);
    result = 31 * result + (getConfirmationVO() != null ? getConfirmationVO().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The boolean prints as true or false, and null objects print as null.
    return "OnboardingVehicleDetailsFragmentArgs{"
        + "isVehicleAssigned=" + getIsVehicleAssigned()
        + ", bootstrapOptions=" + getBootstrapOptions()
        + ", confirmationVO=" + getConfirmationVO()
        + "}";
  }
}
