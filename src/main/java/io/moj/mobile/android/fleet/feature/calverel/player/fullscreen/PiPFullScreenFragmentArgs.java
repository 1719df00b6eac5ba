/*
 * Carries one required navigation argument, a PiPFullScreenParams stored under the key "params".
 * fromBundle validates the bundle and puts the value into the arguments map. getParams, equals,
 * hashCode and toString all read it back from that map, which is the only state an instance holds.
 */
package io.moj.mobile.android.fleet.feature.calverel.player.fullscreen;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams;

import java.io.Serializable;
import java.util.HashMap;

public class PiPFullScreenFragmentArgs implements NavArgs {
  /**
   * Holds the "params" entry; getParams casts whatever is stored there, so a value of another type
   * would throw ClassCastException on read.
   */
  public final HashMap arguments;

  private PiPFullScreenFragmentArgs() {
    this.arguments = new HashMap();
  }

  public static PiPFullScreenFragmentArgs fromBundle(Bundle bundle) {
    PiPFullScreenFragmentArgs piPFullScreenFragmentArgs = new PiPFullScreenFragmentArgs();
    // A missing key is rejected before any read, since this argument has no default value to fall
    // back on.
    if (!HashUtils.containsKey(PiPFullScreenFragmentArgs.class, bundle, "params")) {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    Class<PiPFullScreenParams> cls = PiPFullScreenParams.class;
    // The check tests a fixed class, so it has the same outcome on every call.
    if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
      throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    // A value of another type under "params" fails this cast with ClassCastException.
    PiPFullScreenParams piPFullScreenParams = (PiPFullScreenParams) bundle.get("params");
    if (piPFullScreenParams == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    piPFullScreenFragmentArgs.arguments.put("params", piPFullScreenParams);
    return piPFullScreenFragmentArgs;
  }

  public final PiPFullScreenParams getParams() {
    return (PiPFullScreenParams) this.arguments.get("params");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PiPFullScreenFragmentArgs piPFullScreenFragmentArgs = (PiPFullScreenFragmentArgs) obj;
    // Presence of the key is compared first, so an instance without the entry never equals one
    // that holds it.
    if (this.arguments.containsKey("params") != piPFullScreenFragmentArgs.arguments.containsKey("params")) {
      return false;
    }
    return getParams() != null ? getParams().equals(piPFullScreenFragmentArgs.getParams()) : piPFullScreenFragmentArgs.getParams() == null;
  }

  @Override
  public final int hashCode() {
    // With no params the hash is 31; otherwise it is 31 plus the params hash, matching equals,
    // which compares whole params.
    return 31 + (getParams() != null ? getParams().hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PiPFullScreenFragmentArgs{params=");
    sb.append(getParams());
    sb.append("}");
    return sb.toString();
  }

  private PiPFullScreenFragmentArgs(HashMap hashMap) {
    HashMap copy = new HashMap();
    this.arguments = copy;
    copy.putAll(hashMap);
  }
}
