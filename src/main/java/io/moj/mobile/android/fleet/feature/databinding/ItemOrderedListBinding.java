/*
 * Wraps an inflated item_ordered_list layout whose ConstraintLayout root must hold two
 * AppCompatTextView children, exposed as primaryText and secondaryText. inflate builds the view
 * against the optional parent, attaches it on request, then bind looks up the children in order
 * and stops at the first missing one.
 */
package io.moj.mobile.android.fleet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.feature.R;

public final class ItemOrderedListBinding {
  public final AppCompatTextView primaryText;
  public final ConstraintLayout root;
  public final AppCompatTextView secondaryText;

  private ItemOrderedListBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
    this.root = constraintLayout;
    this.primaryText = appCompatTextView;
    this.secondaryText = appCompatTextView2;
  }

  public static ItemOrderedListBinding bind(View view) {
    // id tracks the ID being looked up so the exception names the first child that is missing.
    int id = 2131362160;
    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362160);
    if (appCompatTextView != null) {
      id = 2131362549;
      // Reached only once the primary text is found, so a failure from here reports the secondary
      // ID.
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362549);
      if (appCompatTextView2 != null) {
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ItemOrderedListBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public static ItemOrderedListBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public ConstraintLayout getRoot() {
    return this.root;
  }

  public static ItemOrderedListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    View inflate = layoutInflater.inflate(R.layout.item_ordered_list, viewGroup, false);
    if (attachToParent) {
      // With attachToParent true and a null viewGroup, this call throws NullPointerException.
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
