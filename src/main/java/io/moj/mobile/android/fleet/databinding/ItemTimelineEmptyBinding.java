/*
 * Wraps the item_timeline_empty layout, whose root is a single TextView. bind does no child
 * lookup; it only rejects a null root and casts it, and getRoot returns that TextView.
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

public final class ItemTimelineEmptyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private ItemTimelineEmptyBinding(@NonNull TextView rootView, @NonNull TextView viewNoEvent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens below when asked.
    View root = inflater.inflate(R.layout.item_timeline_empty, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineEmptyBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the text view, so a root of any other type throws
    // ClassCastException.
    TextView viewNoEvent = (TextView) rootView;

    return new ItemTimelineEmptyBinding((TextView) rootView, viewNoEvent);
  }
}
