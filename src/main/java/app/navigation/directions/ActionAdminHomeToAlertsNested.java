/*
 * Carries one "params" value for a navigation action. The public constructor stores it in the
 * arguments map. getArguments copies it into a Bundle, and equals, hashCode and toString read it
 * back through getParams. Neither constructor checks the value, so it may be null.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.HashCodes;

public final class ActionAdminHomeToAlertsNested implements NavDirections {
  /**
   * Maps argument names to values. Both constructors put the "params" key, so the key is present
   * unless a caller edits this public map.
   */
  public final HashMap arguments = new HashMap();

  // The int argument is not used.
  public ActionAdminHomeToAlertsNested(AdminAlertsParams params, int ignored) {
    this(params);
  }

  private ActionAdminHomeToAlertsNested(AdminAlertsParams params) {
    this.arguments.put("params", params);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      AdminAlertsParams params = (AdminAlertsParams) arguments.get("params");
      // The Parcelable test is made on the declared class, not the instance, so the branch is the
      // same for every object. A null value also takes putParcelable, because casting null
      // succeeds and stores a null entry.
      if (Parcelable.class.isAssignableFrom(AdminAlertsParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(AdminAlertsParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        // Reached only for a non-null value whose declared type is neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(AdminAlertsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return 2131361847;
  }

  @SuppressWarnings("unchecked")
  public AdminAlertsParams getParams() {
    return (AdminAlertsParams) arguments.get("params");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAdminHomeToAlertsNested that = (ActionAdminHomeToAlertsNested) object;
    // Key presence is compared first, so a map without "params" never equals one holding it with a
    // null value. Values are then compared with null equal only to null.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The params hash, or 0 for null, is passed to HashCodes.combine together with 31 and the
    // action id.
    return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionAdminHomeToAlertsNested(actionId=" + getActionId() + "){"
        + "params=" + getParams()
        + "}";
  }
}
