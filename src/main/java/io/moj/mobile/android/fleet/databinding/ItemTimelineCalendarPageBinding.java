/*
 * Wraps the item_timeline_calendar_page layout: a LinearLayout root holding seven DayView
 * children, day1View to day7View. inflate builds the tree and passes it to bind, which checks each
 * day in order before wrapping the root. The first missing day ends binding with a
 * NullPointerException naming its id, and getRoot returns the wrapped root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.view.widget.calendar.DayView;

import androidx.viewbinding.ViewBindings;

public final class ItemTimelineCalendarPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemTimelineCalendarPageBinding(@NonNull LinearLayout rootView,
      @NonNull DayView day1View, @NonNull DayView day2View, @NonNull DayView day3View,
      @NonNull DayView day4View, @NonNull DayView day5View, @NonNull DayView day6View,
      @NonNull DayView day7View) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineCalendarPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineCalendarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_timeline_calendar_page, parent, false);
    // A true attachToParent with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineCalendarPageBinding bind(@NonNull View rootView) {
    // a missing view leaves its id in 'id' for the exception below
    int id;
    // The seven lookups run from day1View to day7View, and each sets id first. For example, if
    // day5View is absent, id holds R.id.day5View when the block breaks, and days 6 and 7 are never
    // checked.
    missingId: {
      id = R.id.day1View;
      // A view with this id that is not a DayView throws ClassCastException; the same holds for
      // each day below.
      DayView day1View = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (day1View == null) {
        break missingId;
      }

      id = R.id.day2View;
      DayView day2View = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (day2View == null) {
        break missingId;
      }

      id = R.id.day3View;
      DayView day3View = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (day3View == null) {
        break missingId;
      }

      id = R.id.day4View;
      DayView day4View = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (day4View == null) {
        break missingId;
      }

      id = R.id.day5View;
      DayView day5View = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (day5View == null) {
        break missingId;
      }

      id = R.id.day6View;
      DayView day6View = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (day6View == null) {
        break missingId;
      }

      id = R.id.day7View;
      DayView day7View = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (day7View == null) {
        break missingId;
      }

      // A page is built only when all seven days are present, and the root must be a LinearLayout
      // for the cast.
      return new ItemTimelineCalendarPageBinding((LinearLayout) rootView, day1View, day2View,
          day3View, day4View, day5View, day6View, day7View);
    }
    // The message names the id of the first missing day as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
