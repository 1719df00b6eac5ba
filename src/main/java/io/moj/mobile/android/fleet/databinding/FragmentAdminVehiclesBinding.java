/*
 * Abstract data-binding type for a layout with a ConstraintLayout root, loading and empty groups,
 * a content container, a TabLayout, a ViewPager2 and an included toolbar layout. The static bind
 * and inflate overloads go through ViewDataBinding, which resolves the layout id to a concrete
 * subclass that supplies the views to the constructor. Each non-deprecated overload forwards to a
 * deprecated one with a null binding component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBinding;

public abstract class FragmentAdminVehiclesBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Binding object of an included layout, nested in this binding rather than a single view.
     */
    @NonNull
    public final AdminDashboardFleetedToolbarBinding toolbarBinding;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The two TextView arguments are accepted but not kept as fields; the remaining seven views
     * are stored.
     */
    public FragmentAdminVehiclesBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, Group group, TextView textView, Group group2, TextView textView2, FrameLayout frameLayout, TabLayout tabLayout, AdminDashboardFleetedToolbarBinding adminDashboardFleetedToolbarBinding, ViewPager2 viewPager2) {
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.emptyGroup = group;
        this.loadingGroup = group2;
        this.contentContainer = frameLayout;
        this.tabLayout = tabLayout;
        this.toolbarBinding = adminDashboardFleetedToolbarBinding;
        this.viewPager = viewPager2;
    }

    /**
     * Delegates to the deprecated overload with a null component.
     */
    public static FragmentAdminVehiclesBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static FragmentAdminVehiclesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentAdminVehiclesBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind creates the concrete subclass registered for this layout id; the
        // cast relies on it extending this type.
        return (FragmentAdminVehiclesBinding) ViewDataBinding.bind(obj, view, 2131558498);
    }

    @Deprecated
    public static FragmentAdminVehiclesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates into viewGroup, attaching when z is true, and then binds the new root.
        return (FragmentAdminVehiclesBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558498, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentAdminVehiclesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Same result as the deprecated four-argument overload with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentAdminVehiclesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Equivalent to the four-argument overload with no parent and no attachment.
        return (FragmentAdminVehiclesBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558498, null, false, obj);
    }
}
