/*
 * Wraps an inflated item_checkbox layout that needs an IndeterminateCheckbox child and a text view
 * child under a LinearLayout root. inflate creates the view without attaching, attaches it when z
 * is true, and passes it to bind, which stops at the first required child it cannot find.
 */
package io.moj.mobile.android.fleet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox;
import io.moj.mobile.android.fleet.feature.R;

public final class ItemCheckboxBinding {
  public final IndeterminateCheckbox checkbox;
  public final LinearLayout root;
  public final TextView text;

  private ItemCheckboxBinding(LinearLayout linearLayout, IndeterminateCheckbox indeterminateCheckbox, TextView textView) {
    this.root = linearLayout;
    this.checkbox = indeterminateCheckbox;
    this.text = textView;
  }

  public static ItemCheckboxBinding bind(View view) {
    // i holds the ID currently being looked up, so the exception names the checkbox when that is
    // missing and the text view otherwise.
    int i = 2131362119;
    IndeterminateCheckbox indeterminateCheckbox = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131362119);
    if (indeterminateCheckbox != null) {
      i = 2131363252;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363252);
      if (textView != null) {
        // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
        return new ItemCheckboxBinding((LinearLayout) view, indeterminateCheckbox, textView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static ItemCheckboxBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public LinearLayout getRoot() {
    return this.root;
  }

  public static ItemCheckboxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    // The parent only supplies layout parameters here; attaching depends on z below.
    View inflate = layoutInflater.inflate(R.layout.item_checkbox, viewGroup, false);
    // z is the attach flag; true with a null viewGroup throws NullPointerException.
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
