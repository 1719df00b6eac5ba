/*
 * Binds the left info window layout by finding its icon background, two image views and text view
 * under the root. If any of them is absent, bind fails with that view's resource name. Only the
 * root ConstraintLayout is stored on the binding. inflate creates the root unattached, optionally
 * adds it to parent, and then runs bind.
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

public final class InfoWindowLeftBinding {
  public final ConstraintLayout rootView;

  private InfoWindowLeftBinding(ConstraintLayout rootView,
      FrameLayout iconBackground, ImageView iconView,
      ImageView secondIconView, TextView textView,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoWindowLeftBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Lookups run in a fixed order and stop at the first null. A view found under an id but of
    // another class fails the cast with ClassCastException instead.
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new InfoWindowLeftBinding((ConstraintLayout) rootView, iconBackground, iconView,
          secondIconView, textView, rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InfoWindowLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoWindowLeftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own root. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(2131558592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
