/*
 * Validates a navigation Bundle and keeps title, fleetId, vehicleId and tireLocation, all
 * required, in one shared map. It holds the same four values as TireScannerFragmentArgs, but
 * checks, compares and hashes them with title first and tireLocation last. fromBundle fills the
 * map once, and every getter, equals, hashCode and toString read it back. The map is public, so
 * changes made to it after construction show up in all of those.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera.permission;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

import java.io.Serializable;
import java.util.HashMap;

public class CameraPermissionRequesterFragmentArgs implements NavArgs {
  /**
   * Raw-typed map from argument name to value. Getters cast on read, so any type mismatch shows up
   * only when a getter is called.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CameraPermissionRequesterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CameraPermissionRequesterFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, not the values, so this instance keeps its own key set but shares
    // the value objects with argumentsMap.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Fails fast with IllegalArgumentException at the first missing or null key, in the order title,
   * fleetId, vehicleId, tireLocation. A Bundle missing only tireLocation passes three checks
   * before throwing.
   */
  @SuppressWarnings("unchecked")
  public static CameraPermissionRequesterFragmentArgs fromBundle(Bundle bundle) {
    CameraPermissionRequesterFragmentArgs __result = new CameraPermissionRequesterFragmentArgs();
    // Only this first key is checked through HashUtils.hasArgument; the other three use
    // Bundle.containsKey.
    if (HashUtils.hasArgument(CameraPermissionRequesterFragmentArgs.class, bundle, "title")) {
      String title;
      // getString yields null for a non-String value as well as for a stored null, and both are
      // rejected by the check below.
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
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
    if (bundle.containsKey("vehicleId")) {
      String vehicleId;
      vehicleId = bundle.getString("vehicleId");
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tireLocation")) {
      TireLocation tireLocation;
      // Depends only on the TireLocation class, not on the Bundle. If TireLocation is neither
      // Parcelable nor Serializable, the call throws here once the first three arguments have
      // passed.
      if (Parcelable.class.isAssignableFrom(TireLocation.class) || Serializable.class.isAssignableFrom(TireLocation.class)) {
        // Bundle.get does no type check of its own, so a value of another class under this key
        // throws ClassCastException at this cast.
        tireLocation = (TireLocation) bundle.get("tireLocation");
      } else {
        throw new UnsupportedOperationException(TireLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (tireLocation == null) {
        throw new IllegalArgumentException("Argument \"tireLocation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tireLocation", tireLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"tireLocation\" is missing and does not have an android:defaultValue");
    }
    // Every one of the four keys is now present with a non-null value.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public final String getFleetId() {
    return (String) arguments.get("fleetId");
  }

  @SuppressWarnings("unchecked")
  public final String getVehicleId() {
    return (String) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  public final TireLocation getTireLocation() {
    // Casts the stored Object back to TireLocation; returns null if the key has since been removed
    // from the public map.
    return (TireLocation) arguments.get("tireLocation");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance never equals a TireScannerFragmentArgs
    // even when all four values match.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CameraPermissionRequesterFragmentArgs that = (CameraPermissionRequesterFragmentArgs) object;
    // Comparing key presence first keeps an absent key distinct from a key mapped to null, since
    // get returns null for both.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
      return false;
    }
    if (getFleetId() != null ? !getFleetId().equals(that.getFleetId()) : that.getFleetId() != null) {
      return false;
    }
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
      return false;
    }
    if (arguments.containsKey("tireLocation") != that.arguments.containsKey("tireLocation")) {
      return false;
    }
    if (getTireLocation() != null ? !getTireLocation().equals(that.getTireLocation()) : that.getTireLocation() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final int hashCode() {
    // Starts at 1 and applies result = 31*result + hash for title, fleetId, vehicleId and
    // tireLocation, using 0 for a null. With hashes a, b, c and d the result is 923521 + 29791a +
    // 961b + 31c + d, wrapped to int. The order follows equals, and both read the same getters, so
    // equal instances hash alike.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    result = 31 * result + (getTireLocation() != null ? getTireLocation().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Relies on each value's own toString; a null value prints as null instead of throwing.
    return "CameraPermissionRequesterFragmentArgs{"
        + "title=" + getTitle()
        + ", fleetId=" + getFleetId()
        + ", vehicleId=" + getVehicleId()
        + ", tireLocation=" + getTireLocation()
        + "}";
  }
}
