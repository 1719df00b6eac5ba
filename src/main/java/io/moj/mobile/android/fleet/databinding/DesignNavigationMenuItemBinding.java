/*
 * Binds a layout that is inflated directly into a given parent and checks for two required child
 * views. inflate adds the layout's views to the parent and then binds the parent itself, so the
 * parent serves as the root. bind looks up each child by ID and throws, naming the first one
 * missing.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DesignNavigationMenuItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private DesignNavigationMenuItemBinding(@NonNull final View rootView,
      @NonNull final ViewStub designMenuItemActionArea,
      @NonNull final CheckedTextView designMenuItemTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignNavigationMenuItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The parent is required because the layout's views are added to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558460, parent);
    // The parent is bound rather than a returned view, since inflating into a parent puts the
    // children beneath it, where bind searches.
    return bind(parent);
  }

  @NonNull
  public static DesignNavigationMenuItemBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the missing view. Reaching the
    // return means both children exist.
    missingId: {
      id = 2131362225;
      final ViewStub designMenuItemActionArea =
          (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (designMenuItemActionArea == null) {
        break missingId;
      }

      id = 2131362226;
      final CheckedTextView designMenuItemTitle =
          (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (designMenuItemTitle == null) {
        break missingId;
      }

      return new DesignNavigationMenuItemBinding(rootView, designMenuItemActionArea,
          designMenuItemTitle);
    }
    // The resource name makes the message identify which of the two views was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
