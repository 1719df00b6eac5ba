/*
 * Carries one ClipDetailsParams value to the navigation action
 * R.id.action_global_navigation_clip_details. The value is kept in a string-keyed map and turned
 * into a Bundle when navigation asks for it. The public constructor rejects null and stores the
 * value under "params". getArguments, getParams, equals, hashCode and toString all read that same
 * entry, so the key text must match everywhere.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.R;

import io.moj.mobile.android.fleet.library.navigation.params.calverel.ClipDetailsParams;

import java.io.Serializable;
import java.util.HashMap;

public class NavClipDetailsDirections implements NavDirections {
  /**
   * Raw map from argument name to value, read by every accessor below; the constructor writes only
   * the "params" key.
   */
  public final HashMap arguments = new HashMap();

  private NavClipDetailsDirections(@NonNull ClipDetailsParams params) {
    // The @NonNull annotation is not checked at runtime, so this guard enforces it; getParams
    // relies on the entry being present and non-null.
    if (params == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    arguments.put("params", params);
  }

  // The int argument is not used.
  public NavClipDetailsDirections(@NonNull ClipDetailsParams params, int unused) {
    this(params);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    if (arguments.containsKey("params")) {
      ClipDetailsParams params = (ClipDetailsParams) arguments.get("params");
      // The test is on the declared class rather than the instance, so the same branch is taken on
      // every call; a null value would also take this branch and be stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ClipDetailsParams.class) || params == null) {
        __outArgs.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(ClipDetailsParams.class)) {
        __outArgs.putSerializable("params", Serializable.class.cast(params));
      } else {
        // Reached only if ClipDetailsParams implements neither interface, and then it fails when
        // the arguments are read, not when the object is built.
        throw new UnsupportedOperationException(ClipDetailsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_navigation_clip_details;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ClipDetailsParams getParams() {
    return (ClipDetailsParams) arguments.get("params");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavClipDetailsDirections that = (NavClipDetailsDirections) object;
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
    }
    // This comparison handles null, but after the constructor check it comes down to
    // ClipDetailsParams.equals.
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts at 1 and folds in each value with a multiplier of 31: result = 31*(31 + h) +
    // actionId, where h is the params hash. For example, h = 2 gives 31*33 + actionId = 1023 +
    // actionId.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalNavigationClipDetails(actionId=" + getActionId() + "){"
        + "params=" + getParams()
        + "}";
  }
}
