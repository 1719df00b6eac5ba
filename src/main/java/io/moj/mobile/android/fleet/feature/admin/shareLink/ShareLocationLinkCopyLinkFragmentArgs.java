/*
 * Holds the linkId navigation argument for the screen that copies a shared location link.
 * fromBundle requires linkId to be present and non-null, throwing IllegalArgumentException
 * otherwise. It stores the value in the arguments map, which getLinkId, equals, hashCode and
 * toString read.
 */
package io.moj.mobile.android.fleet.feature.admin.shareLink;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.HashUtils;

import java.util.HashMap;

public class ShareLocationLinkCopyLinkFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ShareLocationLinkCopyLinkFragmentArgs() {
  }

  private ShareLocationLinkCopyLinkFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShareLocationLinkCopyLinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShareLocationLinkCopyLinkFragmentArgs __result = new ShareLocationLinkCopyLinkFragmentArgs();
    // Presence is checked through HashUtils.hasArgument with this class, and the null check runs
    // only after that passes.
    if (HashUtils.hasArgument(ShareLocationLinkCopyLinkFragmentArgs.class, bundle, "linkId")) {
      String linkId;
      linkId = bundle.getString("linkId");
      if (linkId == null) {
        throw new IllegalArgumentException("Argument \"linkId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("linkId", linkId);
    } else {
      throw new IllegalArgumentException("Required argument \"linkId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getLinkId() {
    return (String) arguments.get("linkId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShareLocationLinkCopyLinkFragmentArgs that = (ShareLocationLinkCopyLinkFragmentArgs) object;
    // Both instances must agree on whether linkId is mapped before their values are compared, so a
    // missing key and a null value are not equal.
    if (arguments.containsKey("linkId") != that.arguments.containsKey("linkId")) {
      return false;
    }
    if (getLinkId() != null ? !getLinkId().equals(that.getLinkId()) : that.getLinkId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For linkId "a" (hash 97) the result is 31 + 97 = 128.
    result = 31 * result + (getLinkId() != null ? getLinkId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ShareLocationLinkCopyLinkFragmentArgs{"
        + "linkId=" + getLinkId()
        + "}";
  }
}
