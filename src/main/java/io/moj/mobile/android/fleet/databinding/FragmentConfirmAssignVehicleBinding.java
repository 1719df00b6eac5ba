/*
 * Gives typed access to the fragment_confirm_assign_vehicle layout: a ProgressButton, a toolbar,
 * an image and four text views, held in public final fields. Static factories inflate or bind the
 * layout through ViewDataBinding and cast the result. The constructor copies seven of its eight
 * view parameters into the fields.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;

public abstract class FragmentConfirmAssignVehicleBinding extends ViewDataBinding {

    /**
     * Holds the rootActionPrimary parameter.
     */
    public final ProgressButton confirmButton;

    public final Toolbar toolbar;

    public final TextView headerText;
    public final TextView titleText;
    public final ImageView vehicleImage;
    /**
     * Holds vehicleLabel. footerText holds vehicleOwnerExplanation, and vehicleImage holds
     * vehicleIcon.
     */
    public final TextView bodyText;
    public final TextView footerText;

    /**
     * appBarLayout is the only view parameter not kept in a field.
     */
    public FragmentConfirmAssignVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, TextView headerTextview, ProgressButton rootActionPrimary, Toolbar toolbar, TextView toolbarTitle, ImageView vehicleIcon, TextView vehicleLabel, TextView vehicleOwnerExplanation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerTextview;
        this.confirmButton = rootActionPrimary;
        this.toolbar = toolbar;
        this.titleText = toolbarTitle;
        this.vehicleImage = vehicleIcon;
        this.bodyText = vehicleLabel;
        this.footerText = vehicleOwnerExplanation;
    }

    /**
     * Hands a null component to the deprecated overload; root becomes the parent only when
     * attachToRoot is true.
     */
    public static FragmentConfirmAssignVehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper so it is set up; no binding component is passed
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentConfirmAssignVehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentConfirmAssignVehicleBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_confirm_assign_vehicle, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    public static FragmentConfirmAssignVehicleBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentConfirmAssignVehicleBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentConfirmAssignVehicleBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_confirm_assign_vehicle, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    public static FragmentConfirmAssignVehicleBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentConfirmAssignVehicleBinding bind(View view, Object component) {
        // Throws ClassCastException if the binding found for view is of another type.
        return (FragmentConfirmAssignVehicleBinding) ViewDataBinding.bind(component, view, io.moj.mobile.android.fleet.R.layout.fragment_confirm_assign_vehicle);
    }
}
