/*
 * Carries a fleet id string to the action R.id.action_global_navTireScanner. The constructor
 * rejects null and stores the string under "fleetId", and getArguments copies it with putString.
 * Because a String needs no Parcelable or Serializable branching, the Bundle step cannot throw
 * here.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.R;

import java.util.HashMap;

public class NavTireScannerDirections implements NavDirections {
  /**
   * Holds the single "fleetId" entry that every method reads.
   */
  public final HashMap arguments = new HashMap();

  private NavTireScannerDirections(@NonNull String fleetId) {
    // An empty string passes this check; only null is rejected.
    if (fleetId == null) {
      throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
    }
    arguments.put("fleetId", fleetId);
  }

  // The int argument is not used.
  public NavTireScannerDirections(@NonNull String fleetId, int unused) {
    this(fleetId);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    if (arguments.containsKey("fleetId")) {
      String fleetId = (String) arguments.get("fleetId");
      // A plain string put; no interface check is needed, unlike the classes that carry objects.
      __outArgs.putString("fleetId", fleetId);
    }
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_navTireScanner;
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
    NavTireScannerDirections that = (NavTireScannerDirections) object;
    if (arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
        return false;
    }
    // Compares the strings by content, not by reference.
    if (getFleetId() != null ? !getFleetId().equals(that.getFleetId()) : that.getFleetId() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // String hash, folded in as result = 31*(31 + h) + actionId. For example, "" has hash 0, which
    // gives 961 + actionId.
    result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalNavTireScanner(actionId=" + getActionId() + "){"
        + "fleetId=" + getFleetId()
        + "}";
  }
}
