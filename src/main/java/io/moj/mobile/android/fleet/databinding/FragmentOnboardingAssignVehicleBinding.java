/*
 * Binding for a layout holding a toolbar, a progress bar, a vehicle list and an included
 * empty-placeholder layout, exposing those four views as final fields. Every static factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so inflating
 * new views and wrapping already-inflated ones both yield this binding type. The overloads without
 * a component argument call DataBindingUtil.getDefaultComponent() and then delegate with a null
 * component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;

public abstract class FragmentOnboardingAssignVehicleBinding extends ViewDataBinding {

    /**
     * Binding of the included placeholder layout; its own views are reached through this object
     * rather than through fields of this class.
     */
    public final ItemOnboardingEmptyPlaceholderBinding emptyPlaceholder;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final AutoDetachRecyclerView vehicleList;

    public FragmentOnboardingAssignVehicleBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, ItemOnboardingEmptyPlaceholderBinding itemOnboardingEmptyPlaceholderBinding, TextView textView, ProgressBar progressBar, TextView textView2, Toolbar toolbar, AutoDetachRecyclerView autoDetachRecyclerView) {
        super(obj, view, localFieldCount);
        this.emptyPlaceholder = itemOnboardingEmptyPlaceholderBinding;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.vehicleList = autoDetachRecyclerView;
    }

    public static FragmentOnboardingAssignVehicleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; when attachToParent is true the inflated root is added
        // to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentOnboardingAssignVehicleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast throws ClassCastException if the layout id is bound to a binding class that is
        // not a subclass of this type.
        return (FragmentOnboardingAssignVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558551, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentOnboardingAssignVehicleBinding bind(View view, Object obj) {
        return (FragmentOnboardingAssignVehicleBinding) ViewDataBinding.bind(obj, view, 2131558551);
    }

    public static FragmentOnboardingAssignVehicleBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentOnboardingAssignVehicleBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with no attach leaves the root without parent layout params, so the caller
        // must add it to a container itself.
        return (FragmentOnboardingAssignVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558551, null, false, obj);
    }

    public static FragmentOnboardingAssignVehicleBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, null);
    }
}
