/*
 * Gives typed references to the views of one inflated layout, plus a nullable click listener, so a
 * fragment can reach them without its own lookups. Instances come from the static inflate and bind
 * methods, which go through ViewDataBinding and the data binding mapper; the mapper builds a
 * concrete subclass, which also implements the abstract setter. The 25 references in the first
 * field group arrive as constructor arguments already mapped by that subclass. The 23 in the
 * second group are found with findViewById on the root during construction. Every view field is
 * final, so each reference is fixed for the life of the binding.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;


/**
 * Abstract so the subclass can supply setInfoButtonClickListener; each static factory here ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
public abstract class FragmentVehicleDetailsOverviewBinding extends ViewDataBinding {
    /**
     * Changed only through setInfoButtonClickListener and read back by getInfoButtonClickListener;
     * it stays null until a listener is set, and this class never attaches it to a view.
     */
    @Nullable
    public View.OnClickListener infoButtonClickListener;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView odometerText;
    @NonNull
    public final TextView fuelText;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView lastSeenText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ComposeView composeContainer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final TextView timestampText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView vehicleIcon;
    @NonNull
    public final ImageView vehicleImage;
    @NonNull
    public final TextView vehicleNameText;

    // The vehicle overview tab's views, looked up by id in the inflated layout.
    @NonNull
    public final View mapInterceptTouchView;
    @NonNull
    public final ImageView vehicleDetailsDriverInfoIv;
    @NonNull
    public final View vehicleDetailsEditBtn;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final TextView vehicleAddress;
    @NonNull
    public final TextView vehicleAddressDescription;
    @NonNull
    public final ImageView vehicleDirectionMapIcon;
    @NonNull
    public final TextView vehicleSelectedVehicle;
    @NonNull
    public final TextView vehicleDriver;
    @NonNull
    public final ImageView vehicleDriverImage;
    @NonNull
    public final View shareTextWithInfo;
    @NonNull
    public final TextView vehicleVehicleType;
    @NonNull
    public final TextView vehicleDispatchIdButtonValue;
    @NonNull
    public final TextView vehicleMakeModelButtonValue;
    @NonNull
    public final TextView vehicleChargerIdButtonValue;
    @NonNull
    public final TextView vehicleAssignedButton;
    @NonNull
    public final ComposeView vehicleSystemStatusComposeView;
    @NonNull
    public final TextView vehicleStatus;
    @NonNull
    public final View bottomShareConstraintLayout;
    @NonNull
    public final View mapLoadPlaceholder;
    @NonNull
    public final View mapButtonVehicle;
    @NonNull
    public final View mapButtonNightMode;

    /**
     * Called by the subclass with views it has already pulled out of the layout. The views are
     * matched by position, so the subclass must pass its arguments in exactly this parameter
     * order; some parameter names differ from the fields they fill, for example contentFrame feeds
     * contentContainer.
     */
    public FragmentVehicleDetailsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageButton menuButton, LinearLayout vehicleClickableArea, ImageView statusIcon, FrameLayout mapContainer, FrameLayout contentFrame, ProgressBar loadingIndicator, ScrollView scrollView, TextView titleText, Group detailsGroup, View divider, MaterialButton actionButton, TextView subtitleText, TextView vehicleNameText, ImageView vehicleImage, TextView vehicleIconText, ImageView vehicleIcon, TextView statusText, Button retryButton, TextView odometerText, TextView speedText, TextView locationText, TextView lastSeenText, TextView distanceText, TextView fuelText, ImageView alertIcon, TextView timestampText, LinearLayout alertSummaryLayout, TextView alertIconText, ComposeView composeContainer) {
        // ViewDataBinding keeps the root for getRoot and uses the count to size its table of
        // observed fields. Java requires this call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.statusIcon = statusIcon;
        this.contentContainer = contentFrame;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.detailsGroup = detailsGroup;
        this.divider = divider;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.vehicleNameText = vehicleNameText;
        this.vehicleImage = vehicleImage;
        this.vehicleIcon = vehicleIcon;
        this.statusText = statusText;
        this.retryButton = retryButton;
        this.odometerText = odometerText;
        this.speedText = speedText;
        this.locationText = locationText;
        this.lastSeenText = lastSeenText;
        this.distanceText = distanceText;
        this.fuelText = fuelText;
        this.alertIcon = alertIcon;
        this.timestampText = timestampText;
        this.composeContainer = composeContainer;
        // findViewById searches _root and its descendants once, here, and yields null when no view
        // has the id. A layout without one of these ids therefore leaves that field null, and a
        // view added later is never picked up.
        this.mapInterceptTouchView = _root.findViewById(io.moj.mobile.android.fleet.R.id.map_intercept_touch_view);
        this.vehicleDetailsDriverInfoIv = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_details_driver_info_iv);
        this.vehicleDetailsEditBtn = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_details_edit_btn);
        this.shareText = _root.findViewById(io.moj.mobile.android.fleet.R.id.share_text);
        this.infoButton = _root.findViewById(io.moj.mobile.android.fleet.R.id.info_button);
        this.vehicleAddress = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_address);
        this.vehicleAddressDescription = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_address_description);
        this.vehicleDirectionMapIcon = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_direction_map_icon);
        this.vehicleSelectedVehicle = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_selected_vehicle);
        this.vehicleDriver = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_driver);
        this.vehicleDriverImage = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_driver_image);
        this.shareTextWithInfo = _root.findViewById(io.moj.mobile.android.fleet.R.id.share_text_with_info);
        this.vehicleVehicleType = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_vehicle_type);
        this.vehicleDispatchIdButtonValue = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_dispatch_id_button_value);
        this.vehicleMakeModelButtonValue = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_make_model_button_value);
        this.vehicleChargerIdButtonValue = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_charger_id_button_value);
        this.vehicleAssignedButton = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_assigned_button);
        this.vehicleSystemStatusComposeView = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_system_status_compose_view);
        this.vehicleStatus = _root.findViewById(io.moj.mobile.android.fleet.R.id.vehicle_status);
        this.bottomShareConstraintLayout = _root.findViewById(io.moj.mobile.android.fleet.R.id.bottom_share_constraint_layout);
        this.mapLoadPlaceholder = _root.findViewById(io.moj.mobile.android.fleet.R.id.mapLoadPlaceholder);
        this.mapButtonVehicle = _root.findViewById(io.moj.mobile.android.fleet.R.id.map_button_vehicle);
        this.mapButtonNightMode = _root.findViewById(io.moj.mobile.android.fleet.R.id.map_button_night_mode);
    }

    /**
     * Passes a null binding component on to the four-argument overload. When root is null,
     * LayoutInflater ignores attachToRoot and attaches nothing.
     */
    public static @NonNull FragmentVehicleDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // makes sure the shared mapper is loaded
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflate(inflater, null) resolves to the overload taking an Object. The layout is therefore
     * inflated with no parent, left unattached, and given a null component.
     */
    public static @NonNull FragmentVehicleDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // makes sure the shared mapper is loaded
        return inflate(inflater, null);
    }

    /**
     * Every other inflate in this class ends here or in the two-argument twin below, both with the
     * same fixed layout id.
     */
    @Deprecated
    public static @NonNull FragmentVehicleDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates through DataBindingUtil and returns the binding the mapper
        // builds for this id. The cast holds only while the mapper maps this id to a subclass of
        // this class.
        return (FragmentVehicleDetailsOverviewBinding)ViewDataBinding.inflateInternal(inflater, 2131558587, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static @NonNull FragmentVehicleDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentVehicleDetailsOverviewBinding)ViewDataBinding.inflateInternal(inflater, 2131558587, null, false, _bindingComponent);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static @NonNull FragmentVehicleDetailsOverviewBinding bind(@NonNull View view) {
        // makes sure the shared mapper is loaded
        return bind(view, null);
    }

    @Deprecated
    public static @NonNull FragmentVehicleDetailsOverviewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The mapper picks the binding type from the layout id given here, not from the view, so
        // the view must come from this layout.
        return (FragmentVehicleDetailsOverviewBinding)ViewDataBinding.bind(_bindingComponent, view, 2131558587);
    }

    /**
     * The subclass stores the listener, which may be null, in infoButtonClickListener.
     */
    public abstract void setInfoButtonClickListener(@Nullable View.OnClickListener infoButtonClickListener);

    /**
     * Returns the value from the last setInfoButtonClickListener call, which setVariable with id 4
     * also reaches, or null if none was made.
     */
    public @Nullable View.OnClickListener getInfoButtonClickListener() {
        return this.infoButtonClickListener;
    }
}
