/*
 * Wraps an inflated item_loading_model layout: inflate builds the view, attaches it to the parent
 * when asked, and bind keeps the root cast to a FrameLayout, with no children looked up.
 */
package io.moj.mobile.android.fleet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.moj.mobile.android.fleet.feature.R;

public final class ItemLoadingModelBinding {
  public final FrameLayout rootView;

  private ItemLoadingModelBinding(FrameLayout frameLayout) {
    this.rootView = frameLayout;
  }

  public static ItemLoadingModelBinding bind(View view) {
    // A non-FrameLayout root passes the null check but throws ClassCastException at the cast.
    if (view != null) {
      return new ItemLoadingModelBinding((FrameLayout) view);
    }
    throw new NullPointerException("rootView");
  }

  public static ItemLoadingModelBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public FrameLayout getRoot() {
    return this.rootView;
  }

  /**
   * Throws NullPointerException when attachToParent is true and viewGroup is null.
   */
  public static ItemLoadingModelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does any attaching.
    View inflate = layoutInflater.inflate(R.layout.item_loading_model, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
