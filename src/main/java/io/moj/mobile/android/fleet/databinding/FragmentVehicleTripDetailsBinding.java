/*
 * Gives final references to the views of the trip details layout, including two fields that hold
 * other binding objects rather than views. A concrete subclass built by the data binding mapper
 * fills them once through the constructor. The public inflate and bind methods read
 * DataBindingUtil.getDefaultComponent, then call the deprecated overloads. Those overloads hand
 * this layout's fixed id to ViewDataBinding. No bindable variable is declared, so the class only
 * gives typed access to views.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract because the mapper creates a concrete subclass for this layout; instances should come
 * from inflate or bind.
 */
public abstract class FragmentVehicleTripDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout timelineContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView tripMapIcon;
    /**
     * Holds a binding object of its own type, so its views are reached through it, not as direct
     * children here.
     */
    @NonNull
    public final LayoutTripDetailsItemBinding tripDetailsItem;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ImageView infractionIcon;
    @NonNull
    public final LayoutTripDetailsInfractionLabelsBinding infractionLabels;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageButton nextTripButton;
    @NonNull
    public final TextView maxSpeedText;
    @NonNull
    public final TextView averageSpeedText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tripNotesText;
    @NonNull
    public final ImageButton previousTripButton;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final LinearLayout tripSummaryLayout;
    @NonNull
    public final TextView tripDateText;

    /**
     * Arguments are matched by position, and some names differ from their fields: toolbar feeds
     * toolBar and verticalTimelineDetails feeds tripDetailsItem.
     */
    public FragmentVehicleTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, ImageButton previousTripButton, ImageButton nextTripButton, LinearLayout tripSummaryLayout, FrameLayout mapContainer, FrameLayout timelineContainer, TextView titleText, FrameLayout contentContainer, ScrollView scrollView, TextView tripTitleText, Toolbar toolbar, TextView tripDateText, View separatorView, ImageView tripMapIcon, LayoutTripDetailsItemBinding verticalTimelineDetails, ImageView infractionIcon, LayoutTripDetailsInfractionLabelsBinding infractionLabels, TextView distanceText, TextView durationText, TextView maxSpeedText, TextView averageSpeedText, TextView startTimeText, TextView endTimeText, TextView tripNotesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.previousTripButton = previousTripButton;
        this.nextTripButton = nextTripButton;
        this.tripSummaryLayout = tripSummaryLayout;
        this.timelineContainer = timelineContainer;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.scrollView = scrollView;
        this.toolBar = toolbar;
        this.tripDateText = tripDateText;
        this.separatorView = separatorView;
        this.tripMapIcon = tripMapIcon;
        this.tripDetailsItem = verticalTimelineDetails;
        this.infractionIcon = infractionIcon;
        this.infractionLabels = infractionLabels;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.maxSpeedText = maxSpeedText;
        this.averageSpeedText = averageSpeedText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.tripNotesText = tripNotesText;
    }

    /**
     * Whatever getDefaultComponent returns, the four-argument overload receives null as the
     * component.
     */
    public static @NonNull FragmentVehicleTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // makes sure the shared mapper is loaded
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The two-argument call resolves to the Object overload, so the view is inflated without a
     * parent and not attached.
     */
    public static @NonNull FragmentVehicleTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // makes sure the shared mapper is loaded
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static @NonNull FragmentVehicleTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds only while the mapper maps this layout id to a subclass of this class.
        return (FragmentVehicleTripDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131558588, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static @NonNull FragmentVehicleTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentVehicleTripDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131558588, null, false, _bindingComponent);
    }

    public static @NonNull FragmentVehicleTripDetailsBinding bind(@NonNull View view) {
        // makes sure the shared mapper is loaded
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static @NonNull FragmentVehicleTripDetailsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The mapper picks the binding by this layout id, so the view must come from the same
        // layout.
        return (FragmentVehicleTripDetailsBinding)ViewDataBinding.bind(_bindingComponent, view, 2131558588);
    }
}
