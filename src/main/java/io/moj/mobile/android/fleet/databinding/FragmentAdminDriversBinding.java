/*
 * Declares the admin drivers layout for data binding: a ConstraintLayout, a RecyclerView, a
 * SwipeRefreshLayout and the included fleeted toolbar binding. The constructor only stores these
 * four references. The static inflate and bind methods hand the layout ID to ViewDataBinding,
 * which builds the concrete subclass. Overloads that are given no component pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBinding;

public abstract class FragmentAdminDriversBinding extends ViewDataBinding {
    /**
     * Unlike the view fields it carries no NonNull annotation; it holds whatever the subclass
     * passed.
     */
    public final AdminDashboardFleetedToolbarBinding toolbarBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout driversLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView driversList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout driversRefresh;

    /**
     * The subclass passes the views in this order, with the toolbar binding last.
     */
    public FragmentAdminDriversBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout driversLayout, RecyclerView driversList,
        SwipeRefreshLayout driversRefresh, AdminDashboardFleetedToolbarBinding adminDashboardFleetedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driversLayout = driversLayout;
        this.driversList = driversList;
        this.driversRefresh = driversRefresh;
        this.toolbarBinding = adminDashboardFleetedToolbar;
    }

    // Static methods for inflating and binding views
    @NonNull
    public static FragmentAdminDriversBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the holder is initialised.
        // It delegates with a null component so the default one is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAdminDriversBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout ID; the cast requires that layout to produce this binding type.
        return (FragmentAdminDriversBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_drivers, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAdminDriversBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null component to the overload below.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAdminDriversBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add the root itself.
        return (FragmentAdminDriversBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_drivers, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAdminDriversBinding bind(@NonNull android.view.View view) {
        // Passes null as the component.
        return bind(view, null);
    }

    @Deprecated
    @Nullable
    public static FragmentAdminDriversBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Annotated Nullable: a null result passes through the cast.
        return ((FragmentAdminDriversBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_admin_drivers));
    }
}
