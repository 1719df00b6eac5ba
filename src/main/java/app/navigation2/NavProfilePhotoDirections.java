/*
 * Carries one DriverDetailsBootstrapOptions value to the action
 * R.id.action_global_nav_profile_photo_nested. Unlike the license photo classes, it has no
 * updateExisting flag. The value is checked for null and stored under "bootstrapOption".
 * getArguments writes it to a Bundle as a Parcelable or Serializable, depending on which interface
 * its class implements. equals, hashCode and toString read the value through getBootstrapOption,
 * so all of them match the Bundle contents.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import io.moj.mobile.android.fleet.R;

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions;

import java.io.Serializable;
import java.util.HashMap;

public class NavProfilePhotoDirections implements NavDirections {
  /**
   * Map from argument name to value; "bootstrapOption" is the only key the constructor writes.
   */
  public final HashMap arguments = new HashMap();

  private NavProfilePhotoDirections(@NonNull DriverDetailsBootstrapOptions bootstrapOption) {
    // Runtime check for the @NonNull contract, which is not enforced otherwise; getBootstrapOption
    // is declared @NonNull on the strength of it.
    if (bootstrapOption == null) {
      throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
    }
    arguments.put("bootstrapOption", bootstrapOption);
  }

  // The int argument is not used.
  public NavProfilePhotoDirections(@NonNull DriverDetailsBootstrapOptions bootstrapOption, int unused) {
    this(bootstrapOption);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    if (arguments.containsKey("bootstrapOption")) {
      DriverDetailsBootstrapOptions bootstrapOption = (DriverDetailsBootstrapOptions) arguments.get("bootstrapOption");
      // The test uses the declared class, so the same branch runs every time; a null value would
      // also take this branch.
      if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || bootstrapOption == null) {
        __outArgs.putParcelable("bootstrapOption", Parcelable.class.cast(bootstrapOption));
      } else if (Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
        __outArgs.putSerializable("bootstrapOption", Serializable.class.cast(bootstrapOption));
      } else {
        // Thrown only when the options class implements neither interface, at the time
        // getArguments is called.
        throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_nav_profile_photo_nested;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DriverDetailsBootstrapOptions getBootstrapOption() {
    return (DriverDetailsBootstrapOptions) arguments.get("bootstrapOption");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavProfilePhotoDirections that = (NavProfilePhotoDirections) object;
    // If one instance has the key and the other does not, they are unequal, whatever the values.
    if (arguments.containsKey("bootstrapOption") != that.arguments.containsKey("bootstrapOption")) {
        return false;
    }
    // With the null check in the constructor, this reduces to
    // DriverDetailsBootstrapOptions.equals.
    if (getBootstrapOption() != null ? !getBootstrapOption().equals(that.getBootstrapOption()) : that.getBootstrapOption() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seed 1, multiplier 31: result = 31*(31 + h) + actionId. For example, h = 3 gives 31*34 +
    // actionId = 1054 + actionId.
    result = 31 * result + (getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints the action id and the options value's own toString.
    return "ActionGlobalNavProfilePhotoNested(actionId=" + getActionId() + "){"
        + "bootstrapOption=" + getBootstrapOption()
        + "}";
  }
}
