/*
 * Holds the views of one trip-details layout on top of ViewDataBinding, each as a public final
 * field. The constructor stores the views it is handed. It then points a second set of fields at
 * several of those same view objects and finds the remaining views under the root by id. Each
 * public inflate and bind overload hands a null component to a deprecated overload, which calls
 * ViewDataBinding's inflateInternal or bind with the fixed trip-details layout and casts the
 * result back to this type.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

/**
 * Abstract, so instances come only from the static inflate and bind methods at the end of the
 * class, never from direct construction.
 */
public abstract class FragmentDriverTripDetailsBinding extends ViewDataBinding {
  public final LinearLayout tripInfoLayout;

  public final ImageButton backButton;

  public final ImageButton menuButton;

  public final TextView startTimeText;

  public final TextView endTimeText;

  public final CircleProgressView scoreProgress;

  public final TextView scoreText;

  public final TextView distanceText;

  public final TextView durationText;

  public final TextView driverNameText;

  public final TextView vehicleText;

  public final Button reportButton;

  public final CircleProgressView safetyProgress;

  public final LinearLayout infractionsContainer;

  public final LayoutTripDetailsInfractionLabelsBinding infractionLabels;

  public final FrameLayout mapContainer;

  public final TextView emptyStateText;

  public final FrameLayout contentFrame;

  public final ScrollView detailsScrollView;

  public final Toolbar toolbar;

  public final TextView statusText;

  public final View divider;

  public final LayoutTripDetailsItemBinding tripItem;

  // The views under the names DriverTripDetailsFragment reads: those above it shares, then the
  // map's controls and the trip's figures, looked up by id.
  public final ScrollView scrollView;
  public final FrameLayout contentContainer;
  public final LinearLayout headerContainer;
  public final LayoutTripDetailsInfractionLabelsBinding tripDetailsInfractionLabels;
  public final LayoutTripDetailsItemBinding tripDetailsItem;
  public final CircleProgressView scoreCircle;
  public final CircleProgressView scoreProgressBar;
  public final TextView durationValue;
  public final TextView distanceValue;
  public final TextView tripTitle;
  public final TextView idleTimeValue;
  public final TextView averageSpeedValue;
  public final TextView maxSpeedValue;
  public final TextView fuelEfficiencyValue;
  public final TextView fuelUsedValue;
  public final View crashBanner;
  public final View expandMapButton;
  public final View btnFullMap;
  public final View mapTouchOverlay;
  public final View mapExpandOverlay;
  public final View mapLoadPlaceholder;

  /**
   * The parameters arrive in the layout's order, and only some of them are kept. frameLayout and
   * tripTypeText are taken but get no field of their own.
   */
  public FragmentDriverTripDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout tripInfoLayout, ImageButton backButton,
      ImageButton menuButton, TextView startTimeText, TextView endTimeText,
      CircleProgressView scoreProgress, TextView scoreText, TextView distanceText,
      TextView durationText, TextView driverNameText, TextView vehicleText, Button reportButton,
      CircleProgressView safetyProgress, LinearLayout infractionsContainer,
      LayoutTripDetailsInfractionLabelsBinding infractionLabels, FrameLayout frameLayout,
      FrameLayout mapContainer, TextView emptyStateText, FrameLayout contentFrame,
      ScrollView detailsScrollView, Toolbar toolbar, TextView statusText, TextView tripTypeText,
      View divider, LayoutTripDetailsItemBinding tripItem) {
    // The superclass constructor must run first, so every field assignment below comes after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tripInfoLayout = tripInfoLayout;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.scoreProgress = scoreProgress;
    this.scoreText = scoreText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.driverNameText = driverNameText;
    this.vehicleText = vehicleText;
    this.reportButton = reportButton;
    this.safetyProgress = safetyProgress;
    this.infractionsContainer = infractionsContainer;
    this.infractionLabels = infractionLabels;
    this.mapContainer = mapContainer;
    this.emptyStateText = emptyStateText;
    this.contentFrame = contentFrame;
    this.detailsScrollView = detailsScrollView;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.divider = divider;
    this.tripItem = tripItem;
    // These aliases hold the very same objects as the fields above, so a change made through
    // either name shows under both. Note that scoreProgressBar is safetyProgress, not
    // scoreProgress, while scoreCircle is scoreProgress.
    this.scrollView = detailsScrollView;
    this.contentContainer = contentFrame;
    this.headerContainer = tripInfoLayout;
    this.tripDetailsInfractionLabels = infractionLabels;
    this.tripDetailsItem = tripItem;
    this.scoreCircle = scoreProgress;
    this.scoreProgressBar = safetyProgress;
    this.durationValue = durationText;
    this.distanceValue = distanceText;
    // findViewById returns null when the inflated layout has no view with the given id. Any of
    // these looked-up fields can therefore be null, and code that reads them must allow for that.
    this.tripTitle = _root.findViewById(R.id.trip_title);
    this.idleTimeValue = _root.findViewById(R.id.idle_time_value);
    this.averageSpeedValue = _root.findViewById(R.id.average_speed_value);
    this.maxSpeedValue = _root.findViewById(R.id.max_speed_value);
    this.fuelEfficiencyValue = _root.findViewById(R.id.fuel_efficiency_value);
    this.fuelUsedValue = _root.findViewById(R.id.fuel_used_value);
    this.crashBanner = _root.findViewById(R.id.crash_banner);
    this.expandMapButton = _root.findViewById(R.id.expand_map_button);
    this.btnFullMap = _root.findViewById(R.id.btn_full_map);
    this.mapTouchOverlay = _root.findViewById(R.id.map_touch_overlay);
    this.mapExpandOverlay = _root.findViewById(R.id.map_expand_overlay);
    this.mapLoadPlaceholder = _root.findViewById(R.id.map_load_placeholder);
  }

  /**
   * Inflates with no parent and a null binding component, by way of the two-argument overload.
   */
  public static FragmentDriverTripDetailsBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentDriverTripDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the returned binding's root is not yet in any
    // hierarchy, and the caller must add it.
    return ViewDataBinding.<FragmentDriverTripDetailsBinding>inflateInternal(inflater, R.layout.fragment_driver_trip_details, null, false, component);
  }

  /**
   * Passes a null component on to the four-argument overload.
   */
  public static FragmentDriverTripDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDriverTripDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root.
    return ViewDataBinding.<FragmentDriverTripDetailsBinding>inflateInternal(inflater, R.layout.fragment_driver_trip_details, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one, again with a null component.
   */
  public static FragmentDriverTripDetailsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDriverTripDetailsBinding bind(View view,
      Object component) {
    // The cast assumes that ViewDataBinding.bind, given this layout, returns a
    // FragmentDriverTripDetailsBinding.
    return (FragmentDriverTripDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_driver_trip_details);
  }
}
