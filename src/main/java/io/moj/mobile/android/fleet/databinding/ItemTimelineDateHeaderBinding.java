/*
 * Wraps the item_timeline_date_header layout, whose root is itself a TextView. Binding looks up no
 * children: bind only checks for null and casts the root, and getRoot returns it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.R;

public final class ItemTimelineDateHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private ItemTimelineDateHeaderBinding(@NonNull TextView rootView, @NonNull TextView viewNoEvent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only, and attaching happens below on request.
    View root = inflater.inflate(R.layout.item_timeline_date_header, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineDateHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view, so this cast and the one below both need a TextView
    // root.
    TextView viewNoEvent = (TextView) rootView;

    return new ItemTimelineDateHeaderBinding((TextView) rootView, viewNoEvent);
  }
}
