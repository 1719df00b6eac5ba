/*
 * Carries one PiPFullScreenParams value to the action R.id.action_global_to_PiP_FullScreen. The
 * value is checked for null, stored under "params", and later copied into a Bundle as a Parcelable
 * or Serializable, depending on which interface its class implements. equals, hashCode and
 * toString all go through getParams, so they agree with what getArguments sends.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.R;

import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams;

import java.io.Serializable;
import java.util.HashMap;

public class NavPiPFullScreenDirections implements NavDirections {
  /**
   * Map from argument name to value; the constructor writes only the "params" entry, which all the
   * methods read.
   */
  public final HashMap arguments = new HashMap();

  private NavPiPFullScreenDirections(@NonNull PiPFullScreenParams params) {
    // The annotation is not enforced at runtime, so this guard enforces it; later code assumes the
    // value is non-null.
    if (params == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    arguments.put("params", params);
  }

  // The int argument is not used.
  public NavPiPFullScreenDirections(@NonNull PiPFullScreenParams params, int unused) {
    this(params);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    if (arguments.containsKey("params")) {
      PiPFullScreenParams params = (PiPFullScreenParams) arguments.get("params");
      // Decided by the declared class, so the branch never changes between calls; a null value
      // would still take this branch.
      if (Parcelable.class.isAssignableFrom(PiPFullScreenParams.class) || params == null) {
        __outArgs.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(PiPFullScreenParams.class)) {
        __outArgs.putSerializable("params", Serializable.class.cast(params));
      } else {
        // Only if PiPFullScreenParams implements neither interface; the failure shows up when the
        // arguments are read.
        throw new UnsupportedOperationException(PiPFullScreenParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_PiP_FullScreen;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PiPFullScreenParams getParams() {
    return (PiPFullScreenParams) arguments.get("params");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavPiPFullScreenDirections that = (NavPiPFullScreenDirections) object;
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
    }
    // After the constructor check, this is just PiPFullScreenParams.equals.
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting at 1: result = 31*(31 + h) + actionId. For example, a params hash of 1 gives 31*32
    // + actionId = 992 + actionId.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToPiPFullScreen(actionId=" + getActionId() + "){"
        + "params=" + getParams()
        + "}";
  }
}
