/*
 * Holds five string arguments for a navigation action. The constructor stores title and subtitle
 * as given, possibly null. It rejects a null fleetId, fleetedVehicleId or vehicleId with
 * IllegalArgumentException, so every built object holds all five keys. getArguments writes each
 * key into a Bundle as a string, the getters cast the map entries back, and equals, hashCode and
 * toString are built on those getters.
 */
package app.navigation.directions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.HashCodes;

public final class ActionAdminHomeVehicleDetailsToVehicleDetails implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The int argument is not used.
  public ActionAdminHomeVehicleDetailsToVehicleDetails(String title, String subtitle, String fleetId,
      String fleetedVehicleId, String vehicleId, int ignored) {
    this(title, subtitle, fleetId, fleetedVehicleId, vehicleId);
  }

  /**
   * Title and subtitle are put before the checks run. A failing check throws before the object is
   * returned, so a partly filled map is never visible.
   */
  private ActionAdminHomeVehicleDetailsToVehicleDetails(String title, String subtitle, String fleetId,
      String fleetedVehicleId, String vehicleId) {
    this.arguments.put("title", title);
    this.arguments.put("subtitle", subtitle);
    if (fleetId == null) {
      throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("fleetId", fleetId);
    if (fleetedVehicleId == null) {
      throw new IllegalArgumentException("Argument \"fleetedVehicleId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("fleetedVehicleId", fleetedVehicleId);
    if (vehicleId == null) {
      throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("vehicleId", vehicleId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // Each key is copied only if present. A null title or subtitle is still a present key, so it
    // is written as a null string rather than left out.
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      __result.putString("title", (String) arguments.get("title"));
    }
    if (arguments.containsKey("subtitle")) {
      __result.putString("subtitle", (String) arguments.get("subtitle"));
    }
    if (arguments.containsKey("fleetId")) {
      __result.putString("fleetId", (String) arguments.get("fleetId"));
    }
    if (arguments.containsKey("fleetedVehicleId")) {
      __result.putString("fleetedVehicleId", (String) arguments.get("fleetedVehicleId"));
    }
    if (arguments.containsKey("vehicleId")) {
      __result.putString("vehicleId", (String) arguments.get("vehicleId"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return 2131361886;
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getSubtitle() {
    return (String) arguments.get("subtitle");
  }

  @SuppressWarnings("unchecked")
  public String getFleetId() {
    return (String) arguments.get("fleetId");
  }

  @SuppressWarnings("unchecked")
  public String getFleetedVehicleId() {
    return (String) arguments.get("fleetedVehicleId");
  }

  @SuppressWarnings("unchecked")
  public String getVehicleId() {
    return (String) arguments.get("vehicleId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAdminHomeVehicleDetailsToVehicleDetails that = (ActionAdminHomeVehicleDetailsToVehicleDetails) object;
    // For each argument in turn, key presence is checked before the value, and a null value equals
    // only another null. The first mismatch returns false.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
      return false;
    }
    if (getFleetId() != null ? !getFleetId().equals(that.getFleetId()) : that.getFleetId() != null) {
      return false;
    }
    if (arguments.containsKey("fleetedVehicleId") != that.arguments.containsKey("fleetedVehicleId")) {
      return false;
    }
    if (getFleetedVehicleId() != null ? !getFleetedVehicleId().equals(that.getFleetedVehicleId()) : that.getFleetedVehicleId() != null) {
      return false;
    }
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the first four hashes as
    // ((((title+31)*31+subtitle)*31+fleetId)*31+fleetedVehicleId)*31, using 0 for a null value.
    // That result, the vehicleId hash, 31 and the action id then go to HashCodes.combine. With all
    // four hashes 0 the steps give 31, 961, 29791, 923521 and then 28629151. Real string hashes
    // overflow and wrap as ordinary int arithmetic.
    return HashCodes.combine((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31
        + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31
        + (getFleetId() != null ? getFleetId().hashCode() : 0)) * 31
        + (getFleetedVehicleId() != null ? getFleetedVehicleId().hashCode() : 0)) * 31,
        getVehicleId() != null ? getVehicleId().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionAdminHomeVehicleDetailsToVehicleDetails(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", fleetId=" + getFleetId()
        + ", fleetedVehicleId=" + getFleetedVehicleId()
        + ", vehicleId=" + getVehicleId()
        + "}";
  }
}
