/*
 * Gives typed access to the fragment_assign_vehicle layout: a progress bar, a vehicle list, an
 * included error layout, a toolbar and two text views, held in public final fields. Static
 * factories either inflate the layout or bind an existing view through ViewDataBinding, then cast
 * the result. The constructor copies six of its view parameters into those fields.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;

public abstract class FragmentAssignVehicleBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final AutoDetachRecyclerView vehicleList;
    public final LayoutErrorBinding errorLayout;
    public final Toolbar toolbar;

    /**
     * Set from headerTextview.
     */
    public final TextView headerText;
    /**
     * Set from toolbarTitle.
     */
    public final TextView subtitleText;

    /**
     * appBarLayout and appbarContent are accepted but not kept; the other six parameters map one
     * to one onto the fields.
     */
    public FragmentAssignVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, LinearLayout appbarContent, TextView headerTextview, LayoutErrorBinding rootViewError, ProgressBar rootViewProgress, Toolbar toolbar, TextView toolbarTitle, AutoDetachRecyclerView vehiclesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerTextview;
        this.errorLayout = rootViewError;
        this.progressBar = rootViewProgress;
        this.toolbar = toolbar;
        this.subtitleText = toolbarTitle;
        this.vehicleList = vehiclesRecyclerView;
    }

    /**
     * Hands a null component to the deprecated overload; attachToRoot decides whether root becomes
     * the parent.
     */
    public static FragmentAssignVehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper so it is set up; no binding component is passed
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentAssignVehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAssignVehicleBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_assign_vehicle, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the root view to a hierarchy.
     */
    public static FragmentAssignVehicleBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentAssignVehicleBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAssignVehicleBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_assign_vehicle, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_assign_vehicle view instead of inflating a new one.
     */
    public static FragmentAssignVehicleBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAssignVehicleBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the view's layout produces a binding of another
        // type.
        return (FragmentAssignVehicleBinding) ViewDataBinding.bind(component, view, io.moj.mobile.android.fleet.R.layout.fragment_assign_vehicle);
    }
}
