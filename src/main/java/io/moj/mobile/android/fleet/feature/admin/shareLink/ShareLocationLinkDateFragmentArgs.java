/*
 * Holds two required navigation arguments, fleetId and fleetVehicleId, for the date step of
 * sharing a location link. fromBundle checks fleetId first, then fleetVehicleId, and throws
 * IllegalArgumentException on the first that is absent or null. A bundle missing both therefore
 * reports only fleetId. The values go into the arguments map, which the getters, equals, hashCode
 * and toString all read.
 */
package io.moj.mobile.android.fleet.feature.admin.shareLink;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.HashUtils;

import java.util.HashMap;

public class ShareLocationLinkDateFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ShareLocationLinkDateFragmentArgs() {
  }

  private ShareLocationLinkDateFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShareLocationLinkDateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShareLocationLinkDateFragmentArgs __result = new ShareLocationLinkDateFragmentArgs();
    // Presence of fleetId goes through HashUtils.hasArgument, while fleetVehicleId below uses
    // plain containsKey.
    if (HashUtils.hasArgument(ShareLocationLinkDateFragmentArgs.class, bundle, "fleetId")) {
      String fleetId;
      fleetId = bundle.getString("fleetId");
      if (fleetId == null) {
        throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fleetId", fleetId);
    } else {
      throw new IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue");
    }
    // Reached only after fleetId has been stored. A throw here discards the partly filled
    // instance.
    if (bundle.containsKey("fleetVehicleId")) {
      String fleetVehicleId;
      fleetVehicleId = bundle.getString("fleetVehicleId");
      if (fleetVehicleId == null) {
        throw new IllegalArgumentException("Argument \"fleetVehicleId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fleetVehicleId", fleetVehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"fleetVehicleId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getFleetId() {
    return (String) arguments.get("fleetId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getFleetVehicleId() {
    return (String) arguments.get("fleetVehicleId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShareLocationLinkDateFragmentArgs that = (ShareLocationLinkDateFragmentArgs) object;
    // Keys are compared in the order they were read, each by presence and then by value. The first
    // mismatch returns false.
    if (arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
      return false;
    }
    if (getFleetId() != null ? !getFleetId().equals(that.getFleetId()) : that.getFleetId() != null) {
      return false;
    }
    if (arguments.containsKey("fleetVehicleId") != that.arguments.containsKey("fleetVehicleId")) {
      return false;
    }
    if (getFleetVehicleId() != null ? !getFleetVehicleId().equals(that.getFleetVehicleId()) : that.getFleetVehicleId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Order matters: the fields fold as 31 * (31 + h(fleetId)) + h(fleetVehicleId), so swapping
    // the two values usually changes the hash. For fleetId "a" and fleetVehicleId "b" that is 31 *
    // 128 + 98 = 4066.
    result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
    result = 31 * result + (getFleetVehicleId() != null ? getFleetVehicleId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Absent arguments print as null.
    return "ShareLocationLinkDateFragmentArgs{"
        + "fleetId=" + getFleetId()
        + ", fleetVehicleId=" + getFleetVehicleId()
        + "}";
  }
}
