/*
 * Abstract data binding base for the driver activity layout, holding the drawer, navigation view
 * and action button for callers. A generated subclass maps the views. Each static overload reaches
 * ViewDataBinding.bind or inflateInternal with the driver layout resource. The overloads without
 * an explicit component delegate with null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import io.moj.mobile.android.fleet.R;


public abstract class ActivityDriverBinding extends ViewDataBinding {
    public final Button actionButton;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    /**
     * i is handed to ViewDataBinding as the local field count; the subclass passes 0.
     */
    public ActivityDriverBinding(Object obj, View view, int i, DrawerLayout drawerLayout, FragmentContainerView fragmentContainerView, Button button, NavigationView navigationView) {
        super(obj, view, i);
        this.drawerLayout = drawerLayout;
        this.actionButton = button;
        this.navigationView = navigationView;
    }

    public static ActivityDriverBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDriverBinding bind(View view, Object obj) {
        // The cast holds only for a view inflated from the driver layout, since the library picks
        // the binding class by layout.
        return (ActivityDriverBinding) ViewDataBinding.bind(obj, view, R.layout.activity_driver);
    }

    public static ActivityDriverBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityDriverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z controls attaching the inflated tree to viewGroup; obj is the binding component, which
        // may be null.
        return (ActivityDriverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_driver, viewGroup, z, obj);
    }

    /**
     * Same as the deprecated four-argument form with a null component.
     */
    public static ActivityDriverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityDriverBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root is not attached and takes no layout params from a
        // parent.
        return (ActivityDriverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_driver, null, false, obj);
    }
}
