/*
 * Carries one boolean, logoutOnBack, for a navigation action. The public constructor always sets
 * it to true through the private one. getArguments writes it to a Bundle as a boolean, and the
 * getter unboxes it for equals, hashCode and toString.
 */
package app.navigation.directions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionAdminToOnboardingDeviceClearStack implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionAdminToOnboardingDeviceClearStack() {
    this(true);
  }

  private ActionAdminToOnboardingDeviceClearStack(boolean logoutOnBack) {
    this.arguments.put("logoutOnBack", logoutOnBack);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("logoutOnBack")) {
      // The cast unboxes the stored Boolean, so a null entry would throw NullPointerException
      // here. The constructor always stores a value.
      boolean logoutOnBack = (Boolean) arguments.get("logoutOnBack");
      __result.putBoolean("logoutOnBack", logoutOnBack);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return 2131361891;
  }

  @SuppressWarnings("unchecked")
  public boolean getLogoutOnBack() {
    // This getter depends on the key being present. If the key were removed from the public map,
    // unboxing null would throw.
    return (Boolean) arguments.get("logoutOnBack");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAdminToOnboardingDeviceClearStack that = (ActionAdminToOnboardingDeviceClearStack) object;
    if (arguments.containsKey("logoutOnBack") != that.arguments.containsKey("logoutOnBack")) {
      return false;
    }
    // Both sides are unboxed primitives, so != compares values rather than Boolean identity.
    if (getLogoutOnBack() != that.getLogoutOnBack()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With true, the steps give 31*1+1 = 32, then 32*31 + 2131361891 = 2131362883, which fits in
    // an int without wrapping. With false, the first step gives 31 instead.
    int result = 1;
    result = 31 * result + (getLogoutOnBack() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAdminToOnboardingDeviceClearStack(actionId=" + getActionId() + "){"
        + "logoutOnBack=" + getLogoutOnBack()
        + "}";
  }
}
