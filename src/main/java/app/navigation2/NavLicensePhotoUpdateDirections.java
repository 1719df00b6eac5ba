/*
 * Holds the same two arguments as NavLicensePhotoDirections and goes to the same action,
 * R.id.action_global_nav_license_photo_nested, but its public constructor sets updateExisting to
 * true. The values sit in the arguments map. getArguments writes the boolean with putBoolean and
 * writes the options object as a Parcelable or Serializable, depending on what its class
 * implements. equals compares both key presence and values, and hashCode also folds in the action
 * id.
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

public class NavLicensePhotoUpdateDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  private NavLicensePhotoUpdateDirections(boolean updateExisting,
      @NonNull DriverDetailsBootstrapOptions bootstrapOption) {
    // The flag is stored before the options check; if that check throws, the object is never
    // handed out.
    arguments.put("updateExisting", updateExisting);
    // Enforces the @NonNull contract at runtime, since the annotation alone does not;
    // getBootstrapOption relies on it.
    if (bootstrapOption == null) {
      throw new IllegalArgumentException("Argument \"bootstrapOption\" is marked as non-null but was passed a null value.");
    }
    arguments.put("bootstrapOption", bootstrapOption);
  }

  public NavLicensePhotoUpdateDirections(@NonNull DriverDetailsBootstrapOptions bootstrapOption) {
    // Always passes true; this flag is the only thing that separates this class's Bundle from the
    // one NavLicensePhotoDirections builds.
    this(true, bootstrapOption);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    if (arguments.containsKey("updateExisting")) {
      boolean updateExisting = (boolean) arguments.get("updateExisting");
      // The key is always present after construction, so unboxing has a value to read.
      __outArgs.putBoolean("updateExisting", updateExisting);
    }
    if (arguments.containsKey("bootstrapOption")) {
      DriverDetailsBootstrapOptions bootstrapOption = (DriverDetailsBootstrapOptions) arguments.get("bootstrapOption");
      // The declared class is tested, not the instance, so the branch is fixed; a null value would
      // also reach putParcelable.
      if (Parcelable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class) || bootstrapOption == null) {
        __outArgs.putParcelable("bootstrapOption", Parcelable.class.cast(bootstrapOption));
      } else if (Serializable.class.isAssignableFrom(DriverDetailsBootstrapOptions.class)) {
        __outArgs.putSerializable("bootstrapOption", Serializable.class.cast(bootstrapOption));
      } else {
        // Thrown only if DriverDetailsBootstrapOptions implements neither interface, and only when
        // the arguments are requested.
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
    // Direct unboxing: a missing entry in the public map would throw NullPointerException here.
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
    NavLicensePhotoUpdateDirections that = (NavLicensePhotoUpdateDirections) object;
    // Comparing key presence first keeps an instance that lacks a key from matching one that has
    // it.
    if (arguments.containsKey("updateExisting") != that.arguments.containsKey("updateExisting")) {
        return false;
    }
    if (getUpdateExisting() != that.getUpdateExisting()) {
        return false;
    }
    if (arguments.containsKey("bootstrapOption") != that.arguments.containsKey("bootstrapOption")) {
        return false;
    }
    // With the constructor's null check, this reduces to DriverDetailsBootstrapOptions.equals.
    if (getBootstrapOption() != null ? !getBootstrapOption().equals(that.getBootstrapOption()) : that.getBootstrapOption() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true counts as 1. With an options hash h, the result is 31*((31 + 1)*31 + h) + actionId =
    // 31*(992 + h) + actionId.
    result = 31 * result + (getUpdateExisting() ? 1 : 0);
    result = 31 * result + (getBootstrapOption() != null ? getBootstrapOption().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label text matches NavLicensePhotoDirections; the printed updateExisting=true is what
    // marks this class.
    return "ActionGlobalNavLicensePhotoNested(actionId=" + getActionId() + "){"
        + "updateExisting=" + getUpdateExisting()
        + ", bootstrapOption=" + getBootstrapOption()
        + "}";
  }
}
