/*
 * Declares the views and the SetupVehicleFragmentVM slot of the fragment_setup_vehicle layout as
 * an abstract data binding. A concrete subclass fills the fields through this constructor and
 * implements setViewModel. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which creates that subclass. The non-deprecated overloads read the default
 * component and pass null as the component. Several field names differ from the constructor
 * arguments they come from, so check the constructor before relying on a name.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleFragmentVM;

public abstract class FragmentSetupVehicleBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    /**
     * Holds the headerView argument; the argument named divider is not the one stored.
     */
    public final View divider;
    public final TextView errorView;
    public final TextView footerView;
    public final Button primaryButton;
    public final ProgressBar loadingBar;
    public final TextView labelView;
    /**
     * Holds the unitDetailView argument.
     */
    public final TextView unitView;
    /**
     * Holds the argument named unit.
     */
    public final TextView valueView;
    public final TextView detailView;
    public final TextView hintView;
    /**
     * Holds the info argument, while infoView holds the argument named infoView.
     */
    public final TextView noteView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView infoView;
    /**
     * Returned by getViewModel; null until something assigns it.
     */
    public SetupVehicleFragmentVM viewModel;
    public final Button secondaryButton;
    /** The selected fleet's name, the first view inside the fleet menu (contentLayout). */
    public final TextView fleetNameView;
    /**
     * Several views are passed in but not stored: description, guideLine, scrollView,
     * fourthLabel and unitDescriptionView.
     */
    public FragmentSetupVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarWhiteCenteredBinding toolbarLayout, ConstraintLayout constraintLayout,
                                          View description, View divider, View guideLine, View headerView, Button primaryButton, ProgressBar loading,
                                          Button secondaryButton, ScrollView scrollView, TextView title, TextView subtitle,
                                          TextView skipView, TextView hint, TextView detailView, TextView infoView, TextView fourthLabel,
                                          TextView errorView, TextView label, TextView unit, TextView unitDescriptionView,
                                          TextView unitDetailView, TextView info, TextView footer) {
        // The base class keeps _localFieldCount slots for the values the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarLayout;
        this.contentLayout = constraintLayout;
        this.divider = headerView;
        this.primaryButton = primaryButton;
        this.loadingBar = loading;
        this.secondaryButton = secondaryButton;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.hintView = hint;
        this.detailView = detailView;
        this.fleetNameView = skipView;
        this.infoView = infoView;
        this.errorView = errorView;
        this.labelView = label;
        this.valueView = unit;
        // unitView takes unitDetailView, while the unit argument went to valueView just above.
        this.unitView = unitDetailView;
        this.noteView = info;
        this.footerView = footer;
    }

    public static FragmentSetupVehicleBinding inflate(final LayoutInflater inflater) {
        // reading the mapper makes sure the holder class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Ends in inflateInternal with no parent, no attaching and a null component.
        return FragmentSetupVehicleBinding.inflate(inflater, null);
    }

    @Deprecated
    public static FragmentSetupVehicleBinding inflate(final LayoutInflater inflater, final Object component) {
        return (FragmentSetupVehicleBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.feature.onboardingDevice.R.layout.fragment_setup_vehicle, null, false, component);
    }

    public static FragmentSetupVehicleBinding inflate(final LayoutInflater inflater,
                                                      final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper makes sure the holder class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return FragmentSetupVehicleBinding.inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentSetupVehicleBinding inflate(final LayoutInflater inflater,
                                                      final ViewGroup root, final boolean attachToRoot,
                                                      final Object component) {
        // The cast relies on the library returning the binding class it built for
        // fragment_setup_vehicle, whatever root and attachToRoot are.
        return (FragmentSetupVehicleBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.feature.onboardingDevice.R.layout.fragment_setup_vehicle, root, attachToRoot, component);
    }

    public static FragmentSetupVehicleBinding bind(final View view) {
        // reading the mapper makes sure the holder class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return FragmentSetupVehicleBinding.bind(view, null);
    }

    @Deprecated
    public static FragmentSetupVehicleBinding bind(final View view, final Object component) {
        // view must come from fragment_setup_vehicle, since this layout id decides which binding
        // is built.
        return (FragmentSetupVehicleBinding) ViewDataBinding.bind(component, view, io.moj.mobile.android.fleet.feature.onboardingDevice.R.layout.fragment_setup_vehicle);
    }

    public SetupVehicleFragmentVM getViewModel() {
        // Returns the last stored view model, or null if none was set.
        return viewModel;
    }

    public abstract void setViewModel(final SetupVehicleFragmentVM setupVehicleModel);

    /**
     * Final field assigned in the constructor; its place after the methods does not affect when it
     * is set.
     */
    public final LayoutToolbarWhiteCenteredBinding toolbarBinding;
}
