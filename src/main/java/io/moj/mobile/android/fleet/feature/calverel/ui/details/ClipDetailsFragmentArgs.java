/*
 * Carries one required navigation argument, a ClipDetailsParams kept under "params". fromBundle
 * checks the bundle, reads and null-checks the value, and stores it in the arguments map. Every
 * other method reads the value back from that map, so the map is the only shared state.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.details;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.calverel.ClipDetailsParams;

import java.io.Serializable;
import java.util.HashMap;

public class ClipDetailsFragmentArgs implements NavArgs {
  /**
   * Filled by fromBundle with the single "params" entry; getParams casts it back, so any other
   * type stored here fails on read.
   */
  public final HashMap arguments;

  private ClipDetailsFragmentArgs() {
    this.arguments = new HashMap();
  }

  public static ClipDetailsFragmentArgs fromBundle(Bundle bundle) {
    ClipDetailsFragmentArgs clipDetailsFragmentArgs = new ClipDetailsFragmentArgs();
    // Rejected with IllegalArgumentException because the argument has no default to use instead.
    if (!HashUtils.containsKey(ClipDetailsFragmentArgs.class, bundle, "params")) {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    Class<ClipDetailsParams> cls = ClipDetailsParams.class;
    // The tested class is fixed, so this check never varies between calls.
    if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
      throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    // A wrong-typed value under the key throws ClassCastException at this cast.
    ClipDetailsParams clipDetailsParams = (ClipDetailsParams) bundle.get("params");
    if (clipDetailsParams == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    clipDetailsFragmentArgs.arguments.put("params", clipDetailsParams);
    return clipDetailsFragmentArgs;
  }

  public final ClipDetailsParams getParams() {
    return (ClipDetailsParams) this.arguments.get("params");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ClipDetailsFragmentArgs clipDetailsFragmentArgs = (ClipDetailsFragmentArgs) obj;
    // Key presence must agree before the values are compared.
    if (this.arguments.containsKey("params") != clipDetailsFragmentArgs.arguments.containsKey("params")) {
      return false;
    }
    return getParams() != null ? getParams().equals(clipDetailsFragmentArgs.getParams()) : clipDetailsFragmentArgs.getParams() == null;
  }

  @Override
  public final int hashCode() {
    // For example, null params give 31; otherwise the params hash is added to 31.
    return 31 + (getParams() != null ? getParams().hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ClipDetailsFragmentArgs{params=");
    sb.append(getParams());
    sb.append("}");
    return sb.toString();
  }

  private ClipDetailsFragmentArgs(HashMap hashMap) {
    HashMap copy = new HashMap();
    this.arguments = copy;
    copy.putAll(hashMap);
  }
}
