/*
 * Holds one required navigation argument, fleetId, for the admin CalraVio flow screen. fromBundle
 * fills the arguments map and throws IllegalArgumentException if the key is absent or maps to
 * null. An instance built that way returns a non-null fleetId, despite the @Nullable getter,
 * unless the public map is changed afterwards.
 */
package io.moj.mobile.android.fleet.feature.admin.services.calravio.flow;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.HashUtils;

import java.util.HashMap;

public class AdminCalraVioFlowFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private AdminCalraVioFlowFragmentArgs() {
  }

  private AdminCalraVioFlowFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdminCalraVioFlowFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdminCalraVioFlowFragmentArgs __result = new AdminCalraVioFlowFragmentArgs();
    // An absent key and a null value throw different messages: an absent key reaches the else
    // branch, while a null value is caught inside.
    if (HashUtils.hasArgument(AdminCalraVioFlowFragmentArgs.class, bundle, "fleetId")) {
      String fleetId;
      fleetId = bundle.getString("fleetId");
      if (fleetId == null) {
        throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fleetId", fleetId);
    } else {
      throw new IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getFleetId() {
    return (String) arguments.get("fleetId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AdminCalraVioFlowFragmentArgs that = (AdminCalraVioFlowFragmentArgs) object;
    if (arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
      return false;
    }
    if (getFleetId() != null ? !getFleetId().equals(that.getFleetId()) : that.getFleetId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // A one-field fold: 31 * 1 + fleetId.hashCode(), or 31 when fleetId is null.
    result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AdminCalraVioFlowFragmentArgs{"
        + "fleetId=" + getFleetId()
        + "}";
  }
}
