/*
 * Binds the right info window layout by looking up its icon background, two image views and text
 * view under the root. A missing view produces a NullPointerException naming its resource. The
 * binding keeps only the root ConstraintLayout. inflate creates the root unattached, adds it to
 * parent on request and then calls bind.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class InfoWindowRightBinding {
  public final ConstraintLayout rootView;

  private InfoWindowRightBinding(ConstraintLayout rootView,
      FrameLayout iconBackground, ImageView iconView,
      ImageView secondIconView, TextView textView,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoWindowRightBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each check runs only after the previous view was found, so the error always names the first
    // missing view. A wrong view class fails the cast rather than the null check.
    missingId: {
      id = 2131362050;
      FrameLayout iconBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = 2131362342;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363190;
      ImageView secondIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      id = 2131363252;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new InfoWindowRightBinding((ConstraintLayout) rootView, iconBackground, iconView,
          secondIconView, textView, rootLayout);
    }
    // Only a break reaches here; the id left over from the failed lookup is resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InfoWindowRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoWindowRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind sees the layout's own root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(2131558593, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
