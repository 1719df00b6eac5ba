/*
 * Holds the one required argument, params, for the date picker dialog. fromBundle checks it and
 * copies it from a Bundle into the arguments map, and getParams casts it back. equals, hashCode
 * and toString are all computed from that single entry.
 */
package io.moj.mobile.android.fleet.library.commonUi.ui.datePicker;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.commonUi.DatePickerDialogParams;

import java.io.Serializable;
import java.util.HashMap;

public class DatePickerDialogFragmentArgs implements NavArgs {
  /**
   * fromBundle writes only the params key, and getParams reads it back by the same name.
   */
  public final HashMap arguments = new HashMap();

  private DatePickerDialogFragmentArgs() {
  }

  private DatePickerDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to argumentsMap do not show up in this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DatePickerDialogFragmentArgs fromBundle(Bundle bundle) {
    DatePickerDialogFragmentArgs __result = new DatePickerDialogFragmentArgs();
    // A missing key or a stored null each throw IllegalArgumentException, so an instance returned
    // from here always carries non-null params.
    if (HashUtils.hasKey(DatePickerDialogFragmentArgs.class, bundle, "params")) {
      DatePickerDialogParams params;
      // The type test depends only on the class, not on the bundle, so its outcome is the same on
      // every call; a value of another type stored under params fails the cast with
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(DatePickerDialogParams.class) ||
          Serializable.class.isAssignableFrom(DatePickerDialogParams.class)) {
        params = (DatePickerDialogParams) bundle.get("params");
      } else {
        throw new UnsupportedOperationException(DatePickerDialogParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final DatePickerDialogParams getParams() {
    return (DatePickerDialogParams) arguments.get("params");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DatePickerDialogFragmentArgs that = (DatePickerDialogFragmentArgs) object;
    // Key presence is compared first because getParams returns null both for an absent key and for
    // a key mapped to null.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With params present the result is 31 + params.hashCode(); with none it is 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final String toString() {
    return "DatePickerDialogFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }
}
