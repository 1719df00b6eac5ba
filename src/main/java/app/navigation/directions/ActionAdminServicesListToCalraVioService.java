/*
 * Carries one required fleetId string for a navigation action. The constructor rejects null with
 * IllegalArgumentException, getArguments copies the value into a Bundle under the same key, and
 * equals, hashCode and toString read it through getFleetId.
 */
package app.navigation.directions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.HashCodes;

public final class ActionAdminServicesListToCalraVioService implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The int argument is not used.
  public ActionAdminServicesListToCalraVioService(String fleetId, int ignored) {
    this(fleetId);
  }

  private ActionAdminServicesListToCalraVioService(String fleetId) {
    // The check runs before the put, so a null never enters the map. For any built instance,
    // getFleetId returns non-null unless the public map is changed afterwards.
    if (fleetId == null) {
      throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("fleetId", fleetId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fleetId")) {
      __result.putString("fleetId", (String) arguments.get("fleetId"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return 2131361888;
  }

  @SuppressWarnings("unchecked")
  public String getFleetId() {
    return (String) arguments.get("fleetId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAdminServicesListToCalraVioService that = (ActionAdminServicesListToCalraVioService) object;
    // Both sides normally hold the key, since the constructor always puts it. The comparison then
    // falls through to the string equality below.
    if (arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
      return false;
    }
    if (getFleetId() != null ? !getFleetId().equals(that.getFleetId()) : that.getFleetId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The fleetId hash, or 0 for null, is passed to HashCodes.combine with 31 and the action id.
    return HashCodes.combine(31, getFleetId() != null ? getFleetId().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionAdminServicesListToCalraVioService(actionId=" + getActionId() + "){"
        + "fleetId=" + getFleetId()
        + "}";
  }
}
