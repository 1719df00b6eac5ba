/*
 * Abstract data binding for a layout with a bottom navigation bar and a fragment container. It
 * keeps the navigation bar as a field and provides inflate and bind factories. The plain factories
 * forward a null binding component to the deprecated ones, which pass the layout id to
 * ViewDataBinding and cast the result to this type.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;


public abstract class FragmentDriverHomeContainerBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    /**
     * The FragmentContainerView argument is not kept; only bottomNavigation is exposed.
     */
    public FragmentDriverHomeContainerBinding(Object obj, View view, int localFieldCount, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView) {
        super(obj, view, localFieldCount);
        this.bottomNavigation = bottomNavigationView;
    }

    public static FragmentDriverHomeContainerBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // No parent is given, so the root gets no layout params from a container.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentDriverHomeContainerBinding bind(View view, Object obj) {
        // The library picks the binding class from the layout id; the cast fits only a view
        // inflated from this layout.
        return (FragmentDriverHomeContainerBinding) ViewDataBinding.bind(obj, view, 2131558520);
    }

    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the library binds the views inflated inside viewGroup.
        return (FragmentDriverHomeContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558520, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentDriverHomeContainerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentDriverHomeContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558520, null, false, obj);
    }
}
