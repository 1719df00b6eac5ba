/*
 * Wraps the root view of a layout with no child views to expose. inflate builds the root
 * unattached, optionally adds it to parent, and then hands it to bind.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DividerDisabled1dpBinding {
  public final View rootView;

  private DividerDisabled1dpBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * A null view is rejected up front with a NullPointerException naming rootView.
   */
  public static DividerDisabled1dpBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerDisabled1dpBinding(rootView);
  }

  public static DividerDisabled1dpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DividerDisabled1dpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Creating the view unattached keeps the returned root the inflated view itself. A null parent
    // combined with attachToParent true would fail at addView.
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
