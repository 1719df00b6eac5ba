/*
 * Carries one required MaintenanceSelectVehicleParams value for a navigation action. The
 * constructor rejects null. getArguments stores the value in a Bundle as a Parcelable or a
 * Serializable, depending on which interface the declared type implements. getParams casts it back
 * for equals, hashCode and toString.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceSelectVehicleParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.HashCodes;

public final class ActionAdminServicesListToMaintenance implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The int argument is not used.
  public ActionAdminServicesListToMaintenance(MaintenanceSelectVehicleParams params, int ignored) {
    this(params);
  }

  private ActionAdminServicesListToMaintenance(MaintenanceSelectVehicleParams params) {
    // The non-null check means the params == null branch in getArguments cannot be reached through
    // this constructor.
    if (params == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("params", params);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      MaintenanceSelectVehicleParams params = (MaintenanceSelectVehicleParams) arguments.get("params");
      // The interface test is made on the declared class, so every instance takes the same branch.
      // The Serializable branch is used only when the type is not Parcelable.
      if (Parcelable.class.isAssignableFrom(MaintenanceSelectVehicleParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(MaintenanceSelectVehicleParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        // Thrown when the type implements neither interface. Because the value here is non-null,
        // this then happens on every call.
        throw new UnsupportedOperationException(MaintenanceSelectVehicleParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return 2131361889;
  }

  @SuppressWarnings("unchecked")
  public MaintenanceSelectVehicleParams getParams() {
    return (MaintenanceSelectVehicleParams) arguments.get("params");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAdminServicesListToMaintenance that = (ActionAdminServicesListToMaintenance) object;
    // Key presence is compared first, then the two params objects are compared with their own
    // equals, treating null as equal only to null.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  /**
   * A null params contributes 0. Otherwise the hashCode of the value returned by its getFleetId is
   * used, and the result is combined with 31 and the action id.
   */
  @Override
  public int hashCode() {
    // Hashes the params' single fleet id field.
    return HashCodes.combine(31, getParams() != null ? getParams().getFleetId().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionAdminServicesListToMaintenance(actionId=" + getActionId() + "){"
        + "params=" + getParams()
        + "}";
  }
}
