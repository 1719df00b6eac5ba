/*
 * Describes the navigation action into the onboarding assign-vehicle screen, which carries one
 * required bootstrap options object. The constructor stores that object in the arguments map, and
 * getArguments copies it into a Bundle under the key "bootstrapOptions". equals, hashCode and
 * toString are all built from that one entry together with the fixed action id.
 */
package driver.onboarding;

import androidx.navigation.NavDirections;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectVehicleToAssignVehicleAction implements NavDirections {
  /**
   * Public and mutable; getArguments and equals read its current contents rather than the value
   * given at construction.
   */
  public final HashMap arguments = new HashMap();

  public SelectVehicleToAssignVehicleAction(@NonNull DriverDetailsBootstrapOptions.DriverBootstrapOptions bootstrapOptions) {
    // The cast to the supertype makes this call resolve to the private constructor. Without it,
    // the most specific match would be this constructor itself, which Java rejects as recursive
    // constructor invocation.
    this((DriverDetailsBootstrapOptions) bootstrapOptions);
  }

  @SuppressWarnings("unchecked")
  @Override
  @SuppressLint("RestrictedApi")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bootstrapOptions")) {
      DriverDetailsBootstrapOptions bootstrapOptions = (DriverDetailsBootstrapOptions) arguments.get("bootstrapOptions");
      // The branch depends on the declared type, so it is the same for every call. A null is put
      // as a null Parcelable, and a type that is neither Parcelable nor Serializable makes
      // getArguments throw.
      if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || bootstrapOptions == null) {
        __result.putParcelable("bootstrapOptions", Parcelable.class.cast(bootstrapOptions));
      } else if (Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
        __result.putSerializable("bootstrapOptions", Serializable.class.cast(bootstrapOptions));
      } else {
        throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_start_select_vehicle_to_onboarding_assign_vehicle_fragment;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public DriverDetailsBootstrapOptions getBootstrapOptions() {
    return (DriverDetailsBootstrapOptions) arguments.get("bootstrapOptions");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectVehicleToAssignVehicleAction that = (SelectVehicleToAssignVehicleAction) object;
    // An absent key and a key holding null count as different, even though both getters would
    // return null.
    if (arguments.containsKey("bootstrapOptions") != that.arguments.containsKey("bootstrapOptions")) {
      return false;
    }
    if (getBootstrapOptions() != null ? !getBootstrapOptions().equals(that.getBootstrapOptions()) : that.getBootstrapOptions() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null options object counts as 0. For example, an options hash of 5 gives 31*1+5=36, then
    // 31*36 plus the action id, which is 1116 plus the id.
    result = 31 * result + (getBootstrapOptions() != null ? getBootstrapOptions().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionStartSelectVehicleToOnboardingAssignVehicleFragment(actionId=" + getActionId() + "){"
        + "bootstrapOptions=" + getBootstrapOptions()
        + "}";
  }

  private SelectVehicleToAssignVehicleAction(@NonNull DriverDetailsBootstrapOptions bootstrapOptions) {
    // @NonNull is only an annotation and does not stop a null argument, so this runtime check
    // rejects it with IllegalArgumentException.
    if (bootstrapOptions == null) {
      throw new IllegalArgumentException("Argument \"bootstrapOptions\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("bootstrapOptions", bootstrapOptions);
  }
}
