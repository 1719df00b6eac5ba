/*
 * Packages the arguments for one NavDirections action that leads to the onboarding vehicle-details
 * screen. The public constructor fixes isVehicleAssigned to false and stores it, with the two
 * required objects, in the arguments map. getArguments turns that map into a Bundle under the same
 * string keys, and getActionId returns the fixed action resource. The getters, equals, hashCode
 * and toString all read from that one map.
 */
package driver.onboarding;

import androidx.navigation.NavDirections;
import io.moj.mobile.android.fleet.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO;
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public final class AssignVehicleToVehicleDetailsAction implements NavDirections {
  /**
   * Holds each argument under its Bundle key. The map is public and mutable, so whatever it holds
   * when getArguments, equals or hashCode runs is what they use.
   */
  public final HashMap arguments = new HashMap();

  public AssignVehicleToVehicleDetailsAction(@NonNull DriverDetailsBootstrapOptions bootstrapOptions,
      @NonNull ConfirmationVehicleVO confirmationVO) {
    // isVehicleAssigned is always false here; SelectionToVehicleDetailsAction fills the same keys
    // but passes true.
    this(false, bootstrapOptions, confirmationVO);
  }

  @SuppressWarnings("unchecked")
  @Override
  @SuppressLint("RestrictedApi")
  public Bundle getArguments() {
    // A key is copied only if the map contains it, so a removed entry is left out of the Bundle
    // rather than replaced by a default.
    Bundle __result = new Bundle();
    if (arguments.containsKey("isVehicleAssigned")) {
      boolean isVehicleAssigned = (boolean) arguments.get("isVehicleAssigned");
      __result.putBoolean("isVehicleAssigned", isVehicleAssigned);
    }
    if (arguments.containsKey("bootstrapOptions")) {
      DriverDetailsBootstrapOptions bootstrapOptions = (DriverDetailsBootstrapOptions) arguments.get("bootstrapOptions");
      // The interface check runs on the declared class, not the stored object, so every value of
      // this type takes the same branch. A null goes through putParcelable as null, and a type
      // that is neither Parcelable nor Serializable makes this throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || bootstrapOptions == null) {
        __result.putParcelable("bootstrapOptions", Parcelable.class.cast(bootstrapOptions));
      } else if (Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
        __result.putSerializable("bootstrapOptions", Serializable.class.cast(bootstrapOptions));
      } else {
        throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("confirmationVO")) {
      ConfirmationVehicleVO confirmationVO = (ConfirmationVehicleVO) arguments.get("confirmationVO");
      if (Parcelable.class.isAssignableFrom(ConfirmationVehicleVO.class) || confirmationVO == null) {
        __result.putParcelable("confirmationVO", Parcelable.class.cast(confirmationVO));
      } else if (Serializable.class.isAssignableFrom(ConfirmationVehicleVO.class)) {
        __result.putSerializable("confirmationVO", Serializable.class.cast(confirmationVO));
      } else {
        throw new UnsupportedOperationException(ConfirmationVehicleVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_onboarding_assign_vehicle_fragment_to_onboarding_vehicle_details_fragment;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public boolean getIsVehicleAssigned() {
    // Unboxes the stored Boolean; the constructor always puts this key, so the value is present
    // unless it is removed from the map.
    return (boolean) arguments.get("isVehicleAssigned");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public DriverDetailsBootstrapOptions getBootstrapOptions() {
    return (DriverDetailsBootstrapOptions) arguments.get("bootstrapOptions");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public ConfirmationVehicleVO getConfirmationVO() {
    return (ConfirmationVehicleVO) arguments.get("confirmationVO");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AssignVehicleToVehicleDetailsAction that = (AssignVehicleToVehicleDetailsAction) object;
    // Presence is compared before value, so a missing key and a stored null are not treated as
    // equal. The action id needs no check, because the class match already implies the same
    // constant.
    if (arguments.containsKey("isVehicleAssigned") != that.arguments.containsKey("isVehicleAssigned")) {
      return false;
    }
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
  public int hashCode() {
    int result = 1;
    // Folds the fields with the multiplier 31, starting from 1. For example, true with hashes 5
    // and 7 gives 31+1=32, then 31*32+5=997, then 31*997+7=30914, and finally 31*30914 plus the
    // action id. Int overflow simply wraps.
    result = 31 * result + (getIsVehicleAssigned() ? 1 : 0);
    result = 31 * result + (getBootstrapOptions() != null ? getBootstrapOptions().hashCode() : 0);
    result = 31 * result + (getConfirmationVO() != null ? getConfirmationVO().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOnboardingAssignVehicleFragmentToOnboardingVehicleDetailsFragment(actionId=" + getActionId() + "){"
        + "isVehicleAssigned=" + getIsVehicleAssigned()
        + ", bootstrapOptions=" + getBootstrapOptions()
        + ", confirmationVO=" + getConfirmationVO()
        + "}";
  }

  private AssignVehicleToVehicleDetailsAction(boolean _isVehicleAssigned,
      @NonNull DriverDetailsBootstrapOptions bootstrapOptions,
      @NonNull ConfirmationVehicleVO confirmationVO) {
    // The boolean is stored before the null checks. If a check throws, the constructor never
    // returns, so no half-filled object is visible.
    this.arguments.put("isVehicleAssigned", _isVehicleAssigned);
    if (bootstrapOptions == null) {
      throw new IllegalArgumentException("Argument \"bootstrapOptions\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("bootstrapOptions", bootstrapOptions);
    if (confirmationVO == null) {
      throw new IllegalArgumentException("Argument \"confirmationVO\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("confirmationVO", confirmationVO);
  }
}
