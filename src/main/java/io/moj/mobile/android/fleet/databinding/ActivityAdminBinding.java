/*
 * Abstract data binding base for the admin activity layout, exposing the drawer, navigation view
 * and action button to callers. A generated subclass does the view mapping and rebinding. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with the admin
 * layout resource. The simpler overloads pass a null component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import io.moj.mobile.android.fleet.R;


public abstract class ActivityAdminBinding extends ViewDataBinding {
    public final Button actionButton;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    /**
     * i goes straight to ViewDataBinding as its local field count; the subclass passes 0.
     */
    public ActivityAdminBinding(Object obj, View view, int i, DrawerLayout drawerLayout, FragmentContainerView fragmentContainerView, Button button, NavigationView navigationView) {
        super(obj, view, i);
        this.drawerLayout = drawerLayout;
        this.actionButton = button;
        this.navigationView = navigationView;
    }

    public static ActivityAdminBinding bind(View view) {
        // The mapper is read but unused. The read only touches the holder class before binding.
        // A null component is passed, so binding uses the default component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityAdminBinding bind(View view, Object obj) {
        // The data binding library returns the binding registered for this layout, and the cast
        // assumes the view came from the admin layout.
        return (ActivityAdminBinding) ViewDataBinding.bind(obj, view, R.layout.activity_admin);
    }

    /**
     * Delegates with a null component and no parent, so the root is not attached anywhere.
     */
    public static ActivityAdminBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityAdminBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated tree is attached to viewGroup, matching the
        // three-argument overload.
        return (ActivityAdminBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_admin, viewGroup, z, obj);
    }

    public static ActivityAdminBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityAdminBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return (ActivityAdminBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_admin, null, false, obj);
    }
}
