/*
 * Turns a navigation Bundle into a typed holder of four required values: tireLocation, title,
 * fleetId and vehicleId. fromBundle is the only public way to build one. It validates each key in
 * turn and copies each value into the shared arguments map. The getters, equals, hashCode and
 * toString all read back through that map. Because the map is public and mutable, anything written
 * to it later changes what the getters return and how instances compare and hash.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

import java.io.Serializable;
import java.util.HashMap;

public class TireScannerFragmentArgs implements NavArgs {
  /**
   * Backing store keyed by argument name. With raw types, values go in as Object and each getter
   * casts them back, so a wrongly typed value put here fails with ClassCastException in the
   * getter, not when it is inserted.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TireScannerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TireScannerFragmentArgs(HashMap argumentsMap) {
    // Copies every entry of argumentsMap into this instance's own map. The values are shared, not
    // cloned, but later puts or removals on argumentsMap do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks the keys in a fixed order and throws IllegalArgumentException at the first one that is
   * missing or null. A Bundle lacking both title and fleetId therefore reports only title. On
   * success every key holds a non-null value, which the getters rely on.
   */
  @SuppressWarnings("unchecked")
  public static TireScannerFragmentArgs fromBundle(Bundle bundle) {
    TireScannerFragmentArgs __result = new TireScannerFragmentArgs();
    // Presence of tireLocation goes through HashUtils.hasArgument, while the three string keys
    // below use Bundle.containsKey directly.
    if (HashUtils.hasArgument(TireScannerFragmentArgs.class, bundle, "tireLocation")) {
      TireLocation tireLocation;
      // TireLocation is a fixed class, so this test gives the same answer on every call. A
      // Parcelable, Serializable or enum type (enums are Serializable) passes; otherwise every
      // call fails here before the Bundle is read.
      if (Parcelable.class.isAssignableFrom(TireLocation.class) || Serializable.class.isAssignableFrom(TireLocation.class)) {
        // Bundle.get returns Object, so a value of another type stored under this key makes the
        // cast throw ClassCastException before the null check is reached.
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
    if (bundle.containsKey("title")) {
      String title;
      // Bundle.getString returns null both for a null value and for a non-String value under the
      // key, so either case ends in the IllegalArgumentException below.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final TireLocation getTireLocation() {
    // Returns null if the key has been removed from the public map since fromBundle filled it.
    return (TireLocation) arguments.get("tireLocation");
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
  @Override
  public final boolean equals(Object object) {
    // Compares key presence and then value for each argument in turn, returning false at the first
    // difference. The presence check tells a missing key from one mapped to null, which the
    // getters alone would treat alike.
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TireScannerFragmentArgs that = (TireScannerFragmentArgs) object;
    if (arguments.containsKey("tireLocation") != that.arguments.containsKey("tireLocation")) {
      return false;
    }
    if (getTireLocation() != null ? !getTireLocation().equals(that.getTireLocation()) : that.getTireLocation() != null) {
      return false;
    }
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
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final int hashCode() {
    // Folds the four hashes in the same order as equals, each step being 31*result plus the
    // value's hash, or 0 for null. With every value null the result is 1*31^4 = 923521, and int
    // overflow simply wraps. Equal instances hash alike because both methods read the same
    // getters.
    int result = 1;
    result = 31 * result + (getTireLocation() != null ? getTireLocation().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // String concatenation prints a null value as null, so a partly emptied map still renders
    // without throwing.
    return "TireScannerFragmentArgs{"
        + "tireLocation=" + getTireLocation()
        + ", title=" + getTitle()
        + ", fleetId=" + getFleetId()
        + ", vehicleId=" + getVehicleId()
        + "}";
  }
}
