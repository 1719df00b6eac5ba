/*
 * Holds the four navigation arguments for the driver details screen in a string-keyed map.
 * fromBundle builds it from a Bundle, and typed getters read it back. fromBundle requires every
 * key and throws IllegalArgumentException on the first one missing, in the order fleetName,
 * fleetedDriverId, fleetedDriverName, fleetId. All but fleetName also reject a null value, so
 * fleetName is the only getter that can return null after fromBundle. equals, hashCode and
 * toString all read through the getters, so they see exactly what the map holds.
 */
package io.moj.mobile.android.fleet.feature.admin.driver.view;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.HashUtils;

import java.util.HashMap;

public class DriverDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. It is public and mutable, so any code holding the
   * instance can change what the getters, equals and hashCode see.
   */
  public final HashMap arguments = new HashMap();

  private DriverDetailsFragmentArgs() {
  }

  /**
   * Copies the entries of the given map, so later puts or removes on argumentsMap do not reach
   * this instance.
   */
  private DriverDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverDetailsFragmentArgs __result = new DriverDetailsFragmentArgs();
    // Only fleetName is tested through HashUtils.hasArgument rather than containsKey, and its
    // value is stored without a null check.
    if (HashUtils.hasArgument(DriverDetailsFragmentArgs.class, bundle, "fleetName")) {
      String fleetName;
      fleetName = bundle.getString("fleetName");
      __result.arguments.put("fleetName", fleetName);
    } else {
      throw new IllegalArgumentException("Required argument \"fleetName\" is missing and does not have an android:defaultValue");
    }
    // Each remaining key must be both present and non-null. A key present with a null value throws
    // a different message from an absent key.
    if (bundle.containsKey("fleetedDriverId")) {
      String fleetedDriverId;
      fleetedDriverId = bundle.getString("fleetedDriverId");
      if (fleetedDriverId == null) {
        throw new IllegalArgumentException("Argument \"fleetedDriverId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fleetedDriverId", fleetedDriverId);
    } else {
      throw new IllegalArgumentException("Required argument \"fleetedDriverId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fleetedDriverName")) {
      String fleetedDriverName;
      fleetedDriverName = bundle.getString("fleetedDriverName");
      if (fleetedDriverName == null) {
        throw new IllegalArgumentException("Argument \"fleetedDriverName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fleetedDriverName", fleetedDriverName);
    } else {
      throw new IllegalArgumentException("Required argument \"fleetedDriverName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fleetId")) {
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
  public final String getFleetName() {
    return (String) arguments.get("fleetName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getFleetedDriverId() {
    return (String) arguments.get("fleetedDriverId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getFleetedDriverName() {
    return (String) arguments.get("fleetedDriverName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
    DriverDetailsFragmentArgs that = (DriverDetailsFragmentArgs) object;
    // Presence is compared before value, so an instance missing a key is never equal to one that
    // maps it to null, even though both getters return null.
    if (arguments.containsKey("fleetName") != that.arguments.containsKey("fleetName")) {
      return false;
    }
    if (getFleetName() != null ? !getFleetName().equals(that.getFleetName()) : that.getFleetName() != null) {
      return false;
    }
    if (arguments.containsKey("fleetedDriverId") != that.arguments.containsKey("fleetedDriverId")) {
      return false;
    }
    if (getFleetedDriverId() != null ? !getFleetedDriverId().equals(that.getFleetedDriverId()) : that.getFleetedDriverId() != null) {
      return false;
    }
    if (arguments.containsKey("fleetedDriverName") != that.arguments.containsKey("fleetedDriverName")) {
      return false;
    }
    if (getFleetedDriverName() != null ? !getFleetedDriverName().equals(that.getFleetedDriverName()) : that.getFleetedDriverName() != null) {
      return false;
    }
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
    // A 31-multiplier fold over the four getters, with null counted as 0. With all four null the
    // result goes 1, 31, 961, 29791, 923521. Real strings can overflow int, which wraps silently.
    result = 31 * result + (getFleetName() != null ? getFleetName().hashCode() : 0);
    result = 31 * result + (getFleetedDriverId() != null ? getFleetedDriverId().hashCode() : 0);
    result = 31 * result + (getFleetedDriverName() != null ? getFleetedDriverName().hashCode() : 0);
    result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints null for any absent argument, since the getters return null for missing keys.
    return "DriverDetailsFragmentArgs{"
        + "fleetName=" + getFleetName()
        + ", fleetedDriverId=" + getFleetedDriverId()
        + ", fleetedDriverName=" + getFleetedDriverName()
        + ", fleetId=" + getFleetId()
        + "}";
  }
}
