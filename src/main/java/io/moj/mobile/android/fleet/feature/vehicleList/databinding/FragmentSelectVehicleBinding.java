/*
 * Declares the abstract binding for the fragment_select_vehicle layout. It exposes the layout's
 * views as final fields and a SelectVehicleViewModel variable whose setter a subclass implements.
 * The static bind and inflate overloads all end in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout id, and the shorter ones pass null as the
 * component.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;


import fleet.vehicle.select.SelectVehicleViewModel;

import io.moj.mobile.android.fleet.base.databinding.LayoutErrorBaseBinding;
import io.moj.mobile.android.fleet.feature.vehicleList.R;

public abstract class FragmentSelectVehicleBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LayoutErrorBaseBinding errorLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Backs getViewModel. Nothing in this class assigns it, so it stays null until a subclass sets
     * it.
     */
    public SelectVehicleViewModel viewModel;

    public static FragmentSelectVehicleBinding bind(@NonNull View view) {
        // Reading the shared mapper makes sure the data binding utility is initialized.
        return bind(view, null);
    }

    @NonNull
    public static FragmentSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the deprecated two-argument form with a null component, which inflates
        // without a parent.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static FragmentSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setViewModel(@Nullable SelectVehicleViewModel selectVehicleViewModel);

    public SelectVehicleViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Stores the views found in the layout into the public fields in the order given. obj, view
     * and i go unchanged to ViewDataBinding as the binding component, root view and local field
     * count.
     */
    public FragmentSelectVehicleBinding(Object obj, View view, int i, AppBarLayout appBarLayout, LinearLayout linearLayout, TextView textView, LayoutErrorBaseBinding layoutErrorBaseBinding, ProgressBar progressBar2, RecyclerView recyclerView2, TextView textView2, Toolbar toolbar2) {
        super(obj, view, i);
        this.emptyText = textView;
        this.errorLayout = layoutErrorBaseBinding;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.titleText = textView2;
        this.toolbar = toolbar2;
    }

    @Deprecated
    public static FragmentSelectVehicleBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast relies on the view having been inflated from fragment_select_vehicle, since the
        // layout id decides which binding class the mapper creates.
        return (FragmentSelectVehicleBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_select_vehicle);
    }

    @Deprecated
    public static FragmentSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z says whether the inflated view is attached to viewGroup, as in LayoutInflater.inflate.
        return (FragmentSelectVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_select_vehicle, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentSelectVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_select_vehicle, (ViewGroup) null, false, obj);
    }
}
