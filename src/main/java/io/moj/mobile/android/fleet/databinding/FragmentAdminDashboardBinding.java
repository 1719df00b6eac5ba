/*
 * Declares the views of the admin dashboard layout for data binding. These are the menu, filter
 * and add-driver buttons, three FrameLayout containers, a CoordinatorLayout and the included
 * fleeted toolbar binding, along with an AdminDashboardVM variable. Subclasses must implement
 * setViewModel; getViewModel only reads the public viewModel field. Unlike the other bindings
 * here, the overloads that take no component pass DataBindingUtil.getDefaultComponent() instead of
 * null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;


import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBinding;
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardVM;

public abstract class FragmentAdminDashboardBinding extends ViewDataBinding {
    @NonNull
    public final AdminDashboardFleetedToolbarBinding toolbarBinding;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Nullable, like filterBtn and addDriverBtn below, so callers must check before use.
     */
    @Nullable
    public final ImageButton menuBtn;
    @Nullable
    public final ImageButton filterBtn;
    @Nullable
    public final ImageButton addDriverBtn;

    public final FrameLayout bottomContainer;
    public final FrameLayout contentContainer;
    public final FrameLayout overlay;

    /**
     * The subclass must pass the views in this order. The toolbar binding comes last and is stored
     * as toolbarBinding.
     */
    public FragmentAdminDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton menuBtn, ImageButton filterBtn,
            ImageButton addDriverBtn, FragmentContainerView fragment,
            FrameLayout bottomContainer,
            FrameLayout contentContainer,
            FrameLayout overlay, CoordinatorLayout coordinatorLayout, AdminDashboardFleetedToolbarBinding adminDashboardFleetedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.menuBtn = menuBtn;
        this.filterBtn = filterBtn;
        this.addDriverBtn = addDriverBtn;
        this.bottomContainer = bottomContainer;
        this.contentContainer = contentContainer;
        this.overlay = overlay;
        this.toolbarBinding = adminDashboardFleetedToolbar;
    }

    /**
     * Abstract: the subclass decides how the model is stored and whether setting it requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable AdminDashboardVM viewModel);
    @Nullable
    public AdminDashboardVM getViewModel() { return viewModel; }
    /**
     * Public and mutable. getViewModel returns whatever was last assigned here, or null if nothing
     * was assigned.
     */
    @Nullable
    public AdminDashboardVM viewModel;

    // Static methods for inflating and binding views
    @NonNull
    public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the holder is initialised.
        // The registered default binding component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout ID; the cast requires that layout to produce this binding type.
        return (FragmentAdminDashboardBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Not attached to any parent; the caller must add the root itself.
        return (FragmentAdminDashboardBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_dashboard, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAdminDashboardBinding bind(@NonNull View view) {
        // Reads the default component again on each call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentAdminDashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Annotated Nullable: a null result passes through the cast.
        return ((FragmentAdminDashboardBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_admin_dashboard));
    }
}
