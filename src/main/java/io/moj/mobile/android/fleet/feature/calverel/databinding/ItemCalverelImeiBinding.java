/*
 * Wraps an inflated item_calverel_imei layout: inflate builds the view, optionally adds it to the
 * parent, then hands it to bind, which requires one text view child before wrapping the root frame
 * layout.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.feature.calverel.R;

/**
 * Holds the root of item_calverel_imei; the looked-up text view is checked but not kept as a field.
 */
public final class ItemCalverelImeiBinding {
  public final FrameLayout root;

  private ItemCalverelImeiBinding(FrameLayout frameLayout, TextView textView) {
    this.root = frameLayout;
  }

  public static ItemCalverelImeiBinding bind(View view) {
    // A null result here means the root has no child with this ID, which leads to the exception
    // below.
    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363252);
    if (textView != null) {
      return new ItemCalverelImeiBinding((FrameLayout) view, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363252)));
  }

  public static ItemCalverelImeiBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public FrameLayout getRoot() {
    return this.root;
  }

  public static ItemCalverelImeiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters without
    // attaching the view; attaching happens explicitly below.
    View inflate = layoutInflater.inflate(R.layout.item_calverel_imei, viewGroup, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and viewGroup is null.
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
