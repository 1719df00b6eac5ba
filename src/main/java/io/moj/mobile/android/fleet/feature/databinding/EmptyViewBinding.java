/*
 * Wraps an inflated empty_view layout whose root may be any View: inflate creates it without
 * attaching, adds it to the parent on request, and bind wraps it.
 */
package io.moj.mobile.android.fleet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.moj.mobile.android.fleet.feature.R;

public final class EmptyViewBinding {
  public final View rootView;

  private EmptyViewBinding(View view) {
    this.rootView = view;
  }

  public static EmptyViewBinding bind(View view) {
    // Only null is rejected; with no cast or child lookup, any view type is accepted.
    if (view != null) {
      return new EmptyViewBinding(view);
    }
    throw new NullPointerException("rootView");
  }

  public static EmptyViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public View getRoot() {
    return this.rootView;
  }

  /**
   * Throws NullPointerException when attachToParent is true and viewGroup is null.
   */
  public static EmptyViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // The parent supplies layout parameters here, while attaching is left to addView below.
    View inflate = layoutInflater.inflate(R.layout.empty_view, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
