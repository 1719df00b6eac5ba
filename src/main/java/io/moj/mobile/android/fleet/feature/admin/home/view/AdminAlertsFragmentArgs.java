/*
 * Carries a single optional navigation argument, params of type AdminAlertsParams, for the admin
 * alerts screen. fromBundle reads it from a Bundle into the arguments map, and getParams, equals,
 * hashCode and toString all work from that map.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public class AdminAlertsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private AdminAlertsFragmentArgs() {
  }

  private AdminAlertsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdminAlertsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdminAlertsFragmentArgs __result = new AdminAlertsFragmentArgs();
    // An absent key is not an error here. The else branch stores null explicitly, so after
    // fromBundle the map contains params either way.
    if (HashUtils.hasArgument(AdminAlertsFragmentArgs.class, bundle, "params")) {
      AdminAlertsParams params;
      // Reflection check on the declared type. Only a type implementing Parcelable or Serializable
      // reaches the untyped bundle.get and cast; otherwise UnsupportedOperationException is thrown
      // even when the bundle holds the key.
      if (Parcelable.class.isAssignableFrom(AdminAlertsParams.class) || Serializable.class.isAssignableFrom(AdminAlertsParams.class)) {
        params = (AdminAlertsParams) bundle.get("params");
      } else {
        throw new UnsupportedOperationException(AdminAlertsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("params", params);
    } else {
      __result.arguments.put("params", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final AdminAlertsParams getParams() {
    return (AdminAlertsParams) arguments.get("params");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AdminAlertsFragmentArgs that = (AdminAlertsFragmentArgs) object;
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
    // With params null the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AdminAlertsFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }
}
