/*
 * Wraps the root of a layout that has no child views to expose. inflate always creates the root
 * unattached, adds it to parent only when asked, and then passes it through bind.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class Divider4dpBinding {
  public final View rootView;

  private Divider4dpBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * A null view is rejected with a NullPointerException naming rootView.
   */
  public static Divider4dpBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Divider4dpBinding(rootView);
  }

  public static Divider4dpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Divider4dpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand makes the returned binding wrap the inflated view,
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
