/*
 * Declares the views of the admin alerts layout for data binding: filter chips, a filter icon, a
 * tab layout, a pager, a title text and an optional included toolbar. The constructor stores each
 * view under its layout name and again under a second name, so one Chip object is reached through
 * two fields. For example, actionRequired and unpluggedDeviceChip hold the same Chip. The static
 * inflate and bind methods hand the layout ID to ViewDataBinding, which builds the concrete
 * subclass. The overloads that take no component pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;


import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;

public abstract class FragmentAdminAlertsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.Chip actionRequired;
    @NonNull
    public final com.google.android.material.chip.Chip active;
    @NonNull
    public final android.widget.TextView alertsTabsTitle;
    @NonNull
    public final com.google.android.material.chip.Chip boltCharging;
    @NonNull
    public final com.google.android.material.chip.Chip charging;
    @NonNull
    public final com.google.android.material.chip.Chip clean;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView filter;

    @NonNull
    public final com.google.android.material.chip.Chip inactive;
    @NonNull
    public final com.google.android.material.chip.Chip lowFifteen;
    @NonNull
    public final com.google.android.material.chip.Chip lowFive;
    @NonNull
    public final com.google.android.material.chip.Chip needsMaintenance;
    @NonNull
    public final com.google.android.material.chip.Chip ready;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final com.google.android.material.chip.Chip standardCharging;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayoutMain;

    /**
     * Null when the Impl finds no view in the toolbar's slot. Otherwise it is the binding of the
     * included layout.
     */
    @Nullable
    public final io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding toolbar;
    @NonNull
    public final com.google.android.material.chip.Chip trip;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpPagerMain;

    /** The names AdminAlertsFragment gives these views: its twelve alert-type chips, filter icon, tabs, pager and clear-all text. */
    public final Chip unpluggedDeviceChip, speedLimitChip, recallsChip, crashDetectionChip, geofenceEntryChip, geofenceExitChip,
        airFilterChip, batteryChip, disturbanceChip, maintenanceChip, dtcChip, fuelChip;
    /**
     * Same object as filter.
     */
    public final AppCompatImageView filterIcon;
    /**
     * Same object as tabLayoutMain.
     */
    public final TabLayout tabLayout;
    /**
     * Same object as vpPagerMain.
     */
    public final ViewPager2 alertsPager;
    /**
     * Holds the view passed as noVehiclesText; no field carries that name.
     */
    public final TextView clearAllTv;
    @Nullable
    public final LayoutToolbarWhiteCenteredBinding toolbarBinding;

    /**
     * Arguments arrive in the order the Impl casts its bindings slots. Each alias field below is
     * set from the same argument as a layout-named field, so a change to one view's argument
     * affects both fields.
     */
    public FragmentAdminAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Chip actionRequired, Chip active, TextView alertsTabsTitle, Chip boltCharging,
        Chip charging, Chip clean, ConstraintLayout content,
        AppCompatImageView filter, ChipGroup filterChipGroup, Chip inactive, Chip lowFifteen,
        Chip lowFive, Chip needsMaintenance, TextView noVehiclesText,
        Chip ready, ConstraintLayout root, Chip standardCharging,
        TabLayout tabLayoutMain, LayoutToolbarWhiteCenteredBinding toolbar, Chip trip,
        ViewPager2 vpPagerMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionRequired = actionRequired;
        this.active = active;
        this.alertsTabsTitle = alertsTabsTitle;
        this.boltCharging = boltCharging;
        this.charging = charging;
        this.clean = clean;
        this.filter = filter;
        this.inactive = inactive;
        this.lowFifteen = lowFifteen;
        this.lowFive = lowFive;
        this.needsMaintenance = needsMaintenance;
        this.ready = ready;
        this.root = root;
        this.standardCharging = standardCharging;
        this.tabLayoutMain = tabLayoutMain;
        this.toolbar = toolbar;
        this.trip = trip;
        this.vpPagerMain = vpPagerMain;
        // Alias assignments. For example, the actionRequired argument is written both to
        // this.actionRequired above and to this.unpluggedDeviceChip here, so the two fields always
        // refer to the same Chip.
        this.unpluggedDeviceChip = actionRequired;
        this.speedLimitChip = active;
        this.recallsChip = boltCharging;
        this.crashDetectionChip = charging;
        this.geofenceEntryChip = clean;
        this.geofenceExitChip = inactive;
        this.airFilterChip = lowFifteen;
        this.batteryChip = lowFive;
        this.maintenanceChip = needsMaintenance;
        this.disturbanceChip = ready;
        this.dtcChip = standardCharging;
        this.fuelChip = trip;
        this.filterIcon = filter;
        this.tabLayout = tabLayoutMain;
        this.alertsPager = vpPagerMain;
        // clearAllTv gets the noVehiclesText view.
        this.clearAllTv = noVehiclesText;
        // toolbarBinding and toolbar hold the same reference, null included.
        this.toolbarBinding = toolbar;
    }

    // Static methods for inflating and binding views
    @NonNull
    public static FragmentAdminAlertsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the holder is initialised.
        // A null binding component means the default one is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAdminAlertsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates through ViewDataBinding using the layout ID. The cast requires that layout to
        // produce this binding type, otherwise a ClassCastException is thrown.
        return (FragmentAdminAlertsBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_alerts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAdminAlertsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null component to the overload below, which inflates without a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAdminAlertsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false for attach, so the caller must add the returned root to a
        // view tree itself.
        return (FragmentAdminAlertsBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_alerts, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAdminAlertsBinding bind(@NonNull android.view.View view) {
        // Passes null as the component.
        return bind(view, null);
    }

    @Deprecated
    @Nullable
    public static FragmentAdminAlertsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Annotated Nullable: a null from ViewDataBinding.bind passes through the cast unchanged.
        return ((FragmentAdminAlertsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_admin_alerts));
    }
}
