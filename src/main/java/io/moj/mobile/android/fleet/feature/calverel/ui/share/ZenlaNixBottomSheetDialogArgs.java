/*
 * Carries one required navigation argument, a ZenlaNixParams under the key "params". fromBundle
 * checks the key, the parameter class and the value before storing it in the arguments map. equals
 * compares whole params, while hashCode uses only the clip ID taken from them.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.share;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.library.navigation.params.calverel.ZenlaNixParams;

import java.io.Serializable;
import java.util.HashMap;

public class ZenlaNixBottomSheetDialogArgs implements NavArgs {
  /**
   * Holds the "params" entry written by fromBundle; getParams casts it back on each read.
   */
  public final HashMap arguments;

  private ZenlaNixBottomSheetDialogArgs() {
    this.arguments = new HashMap();
  }

  public static ZenlaNixBottomSheetDialogArgs fromBundle(Bundle bundle) {
    ZenlaNixBottomSheetDialogArgs zenlaNixBottomSheetDialogArgs = new ZenlaNixBottomSheetDialogArgs();
    // With no "params" key the bundle is rejected, as the argument has no default.
    if (!HashUtils.containsKey(ZenlaNixBottomSheetDialogArgs.class, bundle, "params")) {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    Class<ZenlaNixParams> cls = ZenlaNixParams.class;
    // The class tested here is fixed, so the result is the same on every call.
    if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
      throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    // A value of another type throws ClassCastException here; a null value is rejected just below.
    ZenlaNixParams zenlaNixParams = (ZenlaNixParams) bundle.get("params");
    if (zenlaNixParams == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    zenlaNixBottomSheetDialogArgs.arguments.put("params", zenlaNixParams);
    return zenlaNixBottomSheetDialogArgs;
  }

  public final ZenlaNixParams getParams() {
    return (ZenlaNixParams) this.arguments.get("params");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ZenlaNixBottomSheetDialogArgs zenlaNixBottomSheetDialogArgs = (ZenlaNixBottomSheetDialogArgs) obj;
    // An instance that holds the key never equals one that lacks it.
    if (this.arguments.containsKey("params") != zenlaNixBottomSheetDialogArgs.arguments.containsKey("params")) {
      return false;
    }
    return getParams() != null ? getParams().equals(zenlaNixBottomSheetDialogArgs.getParams()) : zenlaNixBottomSheetDialogArgs.getParams() == null;
  }

  @Override
  public final int hashCode() {
    int clipIdHash;
    // Starts from 31, the multiplier applied to a seed of 1.
    int result = 1 * 31;
    if (getParams() != null) {
      // Only the clip ID feeds the hash, so equal params must carry equal clip IDs for equal args
      // to hash alike.
      clipIdHash = getParams().getClipId().hashCode();
    } else {
      clipIdHash = 0;
    }
    // For example, null params give 31; otherwise the result is 31 plus the clip ID's hash.
    return result + clipIdHash;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ZenlaNixBottomSheetDialogArgs{params=");
    sb.append(getParams());
    sb.append("}");
    return sb.toString();
  }

  private ZenlaNixBottomSheetDialogArgs(HashMap hashMap) {
    HashMap copy = new HashMap();
    this.arguments = copy;
    copy.putAll(hashMap);
  }
}
