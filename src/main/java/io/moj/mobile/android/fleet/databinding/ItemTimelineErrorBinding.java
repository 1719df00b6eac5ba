/*
 * Wraps the item_timeline_error layout, whose root is a LinearLayout. inflate builds the tree and
 * hands it to bind, which requires a buttonRetry Button and a TextView with id title before
 * wrapping the root. If either is missing, it throws a NullPointerException naming the id.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTimelineErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemTimelineErrorBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRetry,
      @NonNull TextView textError) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added below if requested.
    View root = inflater.inflate(R.layout.item_timeline_error, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineErrorBinding bind(@NonNull View rootView) {
    // a missing view leaves its id in 'id' for the exception below
    int id;
    // id is set before each lookup, so a missing buttonRetry is reported first and title is then
    // not checked.
    missingId: {
      id = R.id.buttonRetry;
      Button buttonRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.title;
      // The TextView bound as textError is found under R.id.title.
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTimelineErrorBinding((LinearLayout) rootView, buttonRetry, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
