/*
 * Wraps the item_timeline_calendar_day layout, whose root is a ConstraintLayout. inflate builds
 * the tree and passes it to bind, which requires the textCount, textNumber and viewToday children
 * before wrapping the root. A missing child raises a NullPointerException naming its id.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTimelineCalendarDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private ItemTimelineCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCount, @NonNull TextView textNumber, @NonNull View viewToday) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_timeline_calendar_day, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineCalendarDayBinding bind(@NonNull View rootView) {
    // a missing view leaves its id in 'id' for the exception below
    int id;
    // id is updated before every lookup, so the exception below names the first child that was not
    // found; later children are skipped.
    missingId: {
      id = R.id.textCount;
      TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.viewToday;
      View viewToday = ViewBindings.findChildViewById(rootView, id);
      if (viewToday == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTimelineCalendarDayBinding((ConstraintLayout) rootView, textCount, textNumber,
          viewToday);
    }
    // The resource name gives the message a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
