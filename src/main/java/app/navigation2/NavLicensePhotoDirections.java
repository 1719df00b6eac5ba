/*
 * Holds two arguments for the action R.id.action_global_nav_license_photo_nested: a boolean
 * updateExisting and a DriverDetailsBootstrapOptions. The only public constructor sets
 * updateExisting to false, so callers supply just the options. Both values live in the arguments
 * map, and getArguments copies them into a Bundle under the same keys. equals, hashCode and
 * toString read through the typed getters, so they see the same values that getArguments sends.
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

public class NavLicensePhotoDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  private NavLicensePhotoDirections(boolean updateExisting,
      @NonNull DriverDetailsBootstrapOptions bootstrapOption) {
    // The boolean is boxed and stored before the null check; if the check throws, the object is
    // never returned, so no caller sees it half filled.
    arguments.put("updateExisting", updateExisting);
    // Runtime guard for the @NonNull contract, which getBootstrapOption depends on.
    if (bootstrapOption == null) {
      throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
    }
    arguments.put("bootstrapOption", bootstrapOption);
  }

  public NavLicensePhotoDirections(@NonNull DriverDetailsBootstrapOptions bootstrapOption) {
    // Always passes false; NavLicensePhotoUpdateDirections goes to the same action id with true.
    this(false, bootstrapOption);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    if (arguments.containsKey("updateExisting")) {
      // The constructor always puts this key, so there is a boxed Boolean here to unbox.
      boolean updateExisting = (boolean) arguments.get("updateExisting");
      __outArgs.putBoolean("updateExisting", updateExisting);
    }
    if (arguments.containsKey("bootstrapOption")) {
      DriverDetailsBootstrapOptions bootstrapOption = (DriverDetailsBootstrapOptions) arguments.get("bootstrapOption");
      // The test is on the declared class, so the branch is the same on every call; a null value
      // would also go through putParcelable.
      if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || bootstrapOption == null) {
        __outArgs.putParcelable("bootstrapOption", Parcelable.class.cast(bootstrapOption));
      } else if (Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
        __outArgs.putSerializable("bootstrapOption", Serializable.class.cast(bootstrapOption));
      } else {
        // Reached only when DriverDetailsBootstrapOptions implements neither interface; the error
        // appears when the Bundle is built, not at construction.
        throw new UnsupportedOperationException(DriverDetailsBootstrapOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_nav_license_photo_nested;
  }

  @SuppressWarnings("unchecked")
  public boolean getUpdateExisting() {
    // Unboxes the stored Boolean directly; if the key were removed from the public map, this would
    // throw NullPointerException.
    return (boolean) arguments.get("updateExisting");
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
    NavLicensePhotoDirections that = (NavLicensePhotoDirections) object;
    // Key presence is compared before the values, so an instance that lacks a key never equals one
    // that has it.
    if (arguments.containsKey("updateExisting") != that.arguments.containsKey("updateExisting")) {
        return false;
    }
    if (getUpdateExisting() != that.getUpdateExisting()) {
        return false;
    }
    if (arguments.containsKey("bootstrapOption") != that.arguments.containsKey("bootstrapOption")) {
        return false;
    }
    // After the constructor check this comes down to DriverDetailsBootstrapOptions.equals.
    if (getBootstrapOption() != null ? !getBootstrapOption().equals(that.getBootstrapOption()) : that.getBootstrapOption() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The boolean is folded in as 1 or 0. With false and an options hash h, the result is
    // 31*(31*31 + h) + actionId = 31*(961 + h) + actionId.
    result = 31 * result + (getUpdateExisting() ? 1 : 0);
    result = 31 * result + (getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label is the same as in NavLicensePhotoUpdateDirections, so in logs only the
    // updateExisting value tells the two apart.
    return "ActionGlobalNavLicensePhotoNested(actionId=" + getActionId() + "){"
        + "updateExisting=" + getUpdateExisting()
        + ", bootstrapOption=" + getBootstrapOption()
        + "}";
  }
}
