/*
 * Wraps the single required params argument of type PhotoFullParams. fromBundle validates it and
 * stores it in the arguments map, and getParams reads it out with a cast. Equality, hashing and
 * toString depend on that entry alone.
 */
package io.moj.mobile.android.fleet.library.commonUi.ui.photoFull;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.commonUi.PhotoFullParams;

import java.io.Serializable;
import java.util.HashMap;

public class PhotoFullFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; params is the only key fromBundle puts here.
   */
  public final HashMap arguments = new HashMap();

  private PhotoFullFragmentArgs() {
  }

  private PhotoFullFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PhotoFullFragmentArgs fromBundle(Bundle bundle) {
    PhotoFullFragmentArgs __result = new PhotoFullFragmentArgs();
    // An absent key and a null value both end in IllegalArgumentException, so any instance
    // returned holds non-null params.
    if (HashUtils.hasKey(PhotoFullFragmentArgs.class, bundle, "params")) {
      PhotoFullParams params;
      // This check looks only at PhotoFullParams itself, never at the bundle; the cast below
      // throws ClassCastException if the bundle holds another type under params.
      if (Parcelable.class.isAssignableFrom(PhotoFullParams.class) ||
          Serializable.class.isAssignableFrom(PhotoFullParams.class)) {
        params = (PhotoFullParams) bundle.get("params");
      } else {
        throw new UnsupportedOperationException(PhotoFullParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
  public final PhotoFullParams getParams() {
    return (PhotoFullParams) arguments.get("params");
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
    PhotoFullFragmentArgs that = (PhotoFullFragmentArgs) object;
    // Without this check an instance lacking the key would equal one mapping params to null, since
    // getParams gives null for both.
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
    // Starts from 1, so the result is 31 + params.hashCode(), or 31 when params is null.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final String toString() {
    return "PhotoFullFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }
}
