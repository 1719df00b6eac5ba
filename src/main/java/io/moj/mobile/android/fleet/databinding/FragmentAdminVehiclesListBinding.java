/*
 * Abstract data-binding type for a layout pairing a SwipeRefreshLayout with a RecyclerView. The
 * static bind and inflate overloads resolve the layout id through ViewDataBinding, which builds
 * the concrete subclass, and the non-deprecated overloads pass a null component to the deprecated
 * ones.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAdminVehiclesListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView vehiclesList;

    /**
     * Stores both views in the order the subclass passes them: the refresh layout first, then the
     * list.
     */
    public FragmentAdminVehiclesListBinding(Object obj, View view, int i2, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(obj, view, i2);
        this.refreshLayout = swipeRefreshLayout;
        this.vehiclesList = recyclerView;
    }

    public static FragmentAdminVehiclesListBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static FragmentAdminVehiclesListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentAdminVehiclesListBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast relies on ViewDataBinding returning a binding registered for this layout id.
        return (FragmentAdminVehiclesListBinding) ViewDataBinding.bind(obj, view, 2131558499);
    }

    @Deprecated
    public static FragmentAdminVehiclesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates into viewGroup, attaching when z is true, and then binds the inflated root.
        return (FragmentAdminVehiclesListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558499, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentAdminVehiclesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Same result as the deprecated four-argument overload with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentAdminVehiclesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Equivalent to the four-argument overload with no parent and no attachment.
        return (FragmentAdminVehiclesListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558499, null, false, obj);
    }
}
