/*
 * Packages the arguments for a NavDirections action that leads to the onboarding vehicle-details
 * screen with isVehicleAssigned set to true. The public constructor accepts only the
 * DriverBootstrapOptions subtype and delegates to a private constructor. That private constructor
 * checks both objects for null and fills the arguments map. getArguments turns the map into a
 * Bundle with the same keys, while the getters, equals, hashCode and toString read the map
 * directly.
 */
package driver.onboarding;

import androidx.navigation.NavDirections;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO;
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectionToVehicleDetailsAction implements NavDirections {
  /**
   * Every argument lives here under its Bundle key. Since the map is public, later edits change
   * what getArguments and the value methods see.
   */
  public final HashMap arguments = new HashMap();

  public SelectionToVehicleDetailsAction(@NonNull DriverDetailsBootstrapOptions.DriverBootstrapOptions bootstrapOptions,
      @NonNull ConfirmationVehicleVO confirmationVO) {
    // The private constructor has a different parameter count, so no cast is needed to reach it.
    // The DriverBootstrapOptions argument is widened to DriverDetailsBootstrapOptions, and the
    // flag is always true.
    this(true, bootstrapOptions, confirmationVO);
  }

  @SuppressWarnings("unchecked")
  @Override
  @SuppressLint("RestrictedApi")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is written only when present, so the Bundle mirrors the map exactly and never gets
    // default entries.
    if (arguments.containsKey("isVehicleAssigned")) {
      boolean isVehicleAssigned = (boolean) arguments.get("isVehicleAssigned");
      __result.putBoolean("isVehicleAssigned", isVehicleAssigned);
    }
    if (arguments.containsKey("bootstrapOptions")) {
      DriverDetailsBootstrapOptions bootstrapOptions = (DriverDetailsBootstrapOptions) arguments.get("bootstrapOptions");
      // Parcelable is tested before Serializable on the declared class, so a type implementing
      // both is stored as Parcelable. A null value also goes to putParcelable, and a type with
      // neither interface throws UnsupportedOperationException.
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
      // Same rule as for bootstrapOptions: the declared type of ConfirmationVehicleVO picks the
      // Bundle method for every call.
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
    return R.id.action_start_selection_fragment_to_onboarding_vehicle_details_fragment;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public boolean getIsVehicleAssigned() {
    // The cast unboxes the stored Boolean; the constructor always fills this key.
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
    SelectionToVehicleDetailsAction that = (SelectionToVehicleDetailsAction) object;
    // Each field is compared first by key presence and then by value, with nulls equal only to
    // nulls. The action id is not compared because instances of one class share the same constant.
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
    // The hash uses the same fields as equals, folded with 31 from a start of 1. For example, true
    // with hashes 2 and 3 gives 32, then 31*32+2=994, then 31*994+3=30817, and then 31*30817 plus
    // the action id.
    result = 31 * result + (getIsVehicleAssigned() ? 1 : 0);
    result = 31 * result + (getBootstrapOptions() != null ? getBootstrapOptions().hashCode() : 0);
    result = 31 * result + (getConfirmationVO() != null ? getConfirmationVO().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionStartSelectionFragmentToOnboardingVehicleDetailsFragment(actionId=" + getActionId() + "){"
        + "isVehicleAssigned=" + getIsVehicleAssigned()
        + ", bootstrapOptions=" + getBootstrapOptions()
        + ", confirmationVO=" + getConfirmationVO()
        + "}";
  }

  private SelectionToVehicleDetailsAction(boolean _isVehicleAssigned,
      @NonNull DriverDetailsBootstrapOptions bootstrapOptions,
      @NonNull ConfirmationVehicleVO confirmationVO) {
    // The flag goes in first. A failed null check below throws before the constructor returns, so
    // a partly filled map is never seen.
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
