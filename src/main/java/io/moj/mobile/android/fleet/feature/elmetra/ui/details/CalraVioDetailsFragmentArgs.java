/*
 * fromBundle is the only public entry point. It reads fleetId, vehicleId, calraVio and
 * tireLocation in that order and stores each into the public arguments map. Every getter casts its
 * value back out of that map, and equals, hashCode and toString are built only from those getters.
 * Two of the values are objects fetched with the raw Bundle.get and two are strings fetched with
 * getString, so a wrongly typed value fails differently for each kind. Changes made to the public
 * map after construction change what every later call sees.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.details;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view over navigation arguments fleetId, vehicleId, calraVio and tireLocation; all four are
 * required and checked for null in fromBundle.
 */
public class CalraVioDetailsFragmentArgs implements NavArgs {
  /**
   * Entries keep their declared types only by convention. Each getter casts its value, so a wrong
   * type stored through this public field throws ClassCastException at read time.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CalraVioDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CalraVioDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries of argumentsMap into the new map; the value objects are shared rather
    // than cloned.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CalraVioDetailsFragmentArgs fromBundle(Bundle bundle) {
    CalraVioDetailsFragmentArgs __result = new CalraVioDetailsFragmentArgs();
    // fleetId presence goes through HashUtils.hasArgument; every later key is tested with
    // Bundle.containsKey.
    if (HashUtils.hasArgument(CalraVioDetailsFragmentArgs.class, bundle, "fleetId")) {
      String fleetId;
      // A non-String value under fleetId comes back from getString as null and is reported as a
      // null value, not as a type error.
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
    if (bundle.containsKey("calraVio")) {
      CalraVio calraVio;
      // The test depends only on the CalraVio class. If CalraVio is neither Parcelable nor
      // Serializable, every call reaching this point throws UnsupportedOperationException, even
      // when the Bundle holds a value.
      if (Parcelable.class.isAssignableFrom(CalraVio.class) || Serializable.class.isAssignableFrom(CalraVio.class)) {
        // Bundle.get returns Object, so a value of another class under calraVio throws
        // ClassCastException here before the null check.
        calraVio = (CalraVio) bundle.get("calraVio");
      } else {
        throw new UnsupportedOperationException(CalraVio.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (calraVio == null) {
        throw new IllegalArgumentException("Argument \"calraVio\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calraVio", calraVio);
    } else {
      throw new IllegalArgumentException("Required argument \"calraVio\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tireLocation")) {
      TireLocation tireLocation;
      // Same class-level test as for calraVio. Since it depends only on TireLocation, its outcome
      // is fixed for every call.
      if (Parcelable.class.isAssignableFrom(TireLocation.class) || Serializable.class.isAssignableFrom(TireLocation.class)) {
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
    // All four keys now map to non-null values of the expected types.
    return __result;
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
  public final CalraVio getCalraVio() {
    // Returns the stored object itself, so changes made to it through this reference are seen by
    // every later getCalraVio, equals and hashCode call.
    return (CalraVio) arguments.get("calraVio");
  }

  @SuppressWarnings("unchecked")
  public final TireLocation getTireLocation() {
    return (TireLocation) arguments.get("tireLocation");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    // Same instance short-circuits to true; otherwise the class must match exactly, and then
    // presence and value are compared for fleetId, vehicleId, calraVio and tireLocation in turn.
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CalraVioDetailsFragmentArgs that = (CalraVioDetailsFragmentArgs) object;
    // Presence is checked before value because get returns null for a missing key and for a key
    // mapped to null alike.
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
    if (arguments.containsKey("calraVio") != that.arguments.containsKey("calraVio")) {
      return false;
    }
    // Equality relies on CalraVio.equals; without an override of it this is an identity check.
    if (getCalraVio() != null ? !getCalraVio().equals(that.getCalraVio()) : that.getCalraVio() != null) {
      return false;
    }
    if (arguments.containsKey("tireLocation") != that.arguments.containsKey("tireLocation")) {
      return false;
    }
    // TireLocation is compared through its own equals, with two nulls counting as equal.
    if (getTireLocation() != null ? !getTireLocation().equals(that.getTireLocation()) : that.getTireLocation() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final int hashCode() {
    // Computes 31*result + hash for each of the four values in the equals order, using 0 for null
    // and starting from 1. With all values null it gives 31^4 = 923521. calraVio goes through
    // CalraVio.hashCode and CalraVio.equals, so the two methods stay consistent as long as those
    // two agree.
    int result = 1;
    result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    result = 31 * result + (getCalraVio() != null ? getCalraVio().hashCode() : 0);
    result = 31 * result + (getTireLocation() != null ? getTireLocation().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Each value is rendered by its own toString, and a null prints as null, so output for a
    // calraVio depends entirely on how CalraVio renders itself.
    return "CalraVioDetailsFragmentArgs{"
        + "fleetId=" + getFleetId()
        + ", vehicleId=" + getVehicleId()
        + ", calraVio=" + getCalraVio()
        + ", tireLocation=" + getTireLocation()
        + "}";
  }
}
