/*
 * Carries one boolean, navigateToOnboarding, to the action R.id.action_global_to_tutorial. The
 * value is boxed into the arguments map at construction and copied into a Bundle with putBoolean.
 * A primitive cannot be null, so the constructor has no null check.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.R;

import java.util.HashMap;

public class NavTutorialDirections implements NavDirections {
  /**
   * The only key written is "navigateToOnboarding", and every method reads it.
   */
  public final HashMap arguments = new HashMap();

  private NavTutorialDirections(boolean navigateToOnboarding) {
    arguments.put("navigateToOnboarding", navigateToOnboarding);
  }

  // The int argument is not used.
  public NavTutorialDirections(boolean navigateToOnboarding, int unused) {
    this(navigateToOnboarding);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    if (arguments.containsKey("navigateToOnboarding")) {
      // The constructor always sets this key, so unboxing here has a value to read.
      boolean navigateToOnboarding = (boolean) arguments.get("navigateToOnboarding");
      __outArgs.putBoolean("navigateToOnboarding", navigateToOnboarding);
    }
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_tutorial;
  }

  @SuppressWarnings("unchecked")
  public boolean getNavigateToOnboarding() {
    // Unboxes directly; removing the key from the public map would make this throw
    // NullPointerException.
    return (boolean) arguments.get("navigateToOnboarding");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavTutorialDirections that = (NavTutorialDirections) object;
    if (arguments.containsKey("navigateToOnboarding") != that.arguments.containsKey("navigateToOnboarding")) {
        return false;
    }
    if (getNavigateToOnboarding() != that.getNavigateToOnboarding()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true counts as 1 and false as 0. With true, the result is 31*(31 + 1) + actionId = 992 +
    // actionId; with false, it is 961 + actionId.
    result = 31 * result + (getNavigateToOnboarding() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToTutorial(actionId=" + getActionId() + "){"
        + "navigateToOnboarding=" + getNavigateToOnboarding()
        + "}";
  }
}
