/*
 * Wraps the item_spinner_month layout, whose root is a RelativeLayout. inflate builds the tree and
 * always finishes in bind, which requires four children: firstLayout, iconLayout, a
 * CheckedTextView with id title, and spinnerIcon. When all are present it wraps the root;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSpinnerMonthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ItemSpinnerMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull FrameLayout iconLayout,
      @NonNull CheckedTextView month, @NonNull ImageView spinnerIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is attached below only on request.
    View root = inflater.inflate(R.layout.item_spinner_month, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerMonthBinding bind(@NonNull View rootView) {
    // a missing view leaves its id in 'id' for the exception below
    int id;
    // Lookups run in order and id always holds the one being tried. For example, if iconLayout is
    // absent, the loop breaks with id equal to R.id.iconLayout, and the title and spinnerIcon
    // children are never checked.
    missingId: {
      id = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // The CheckedTextView bound as month is found under R.id.title; a view with that id of
      // another type throws ClassCastException.
      CheckedTextView month = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.spinnerIcon;
      ImageView spinnerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSpinnerMonthBinding((RelativeLayout) rootView, firstLayout, iconLayout, month,
          spinnerIcon);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
