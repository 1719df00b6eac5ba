/*
 * Abstract data binding base for the admin services toolbar layout, holding the toolbar and its
 * title view. A generated subclass maps the views. The static overloads resolve the default
 * component, then bind or inflate the services toolbar layout through ViewDataBinding with a null
 * component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import io.moj.mobile.android.fleet.R;

import androidx.databinding.DataBindingUtil;

public abstract class AdminHomeServicesToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * i goes to ViewDataBinding as the local field count; the subclass passes 0.
     */
    public AdminHomeServicesToolbarBinding(Object obj, View view, int i, Toolbar toolbar, TextView textView) {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.titleView = textView;
    }

    /**
     * Binds with a null component after fetching the default one.
     */
    public static AdminHomeServicesToolbarBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdminHomeServicesToolbarBinding bind(View view, Object obj) {
        // The returned binding is chosen by layout, so the cast expects a view from the services
        // toolbar layout.
        return (AdminHomeServicesToolbarBinding) ViewDataBinding.bind(obj, view, R.layout.admin_home_services_toolbar);
    }

    public static AdminHomeServicesToolbarBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static AdminHomeServicesToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated tree is added to viewGroup.
        return (AdminHomeServicesToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.admin_home_services_toolbar, viewGroup, z, obj);
    }

    /**
     * Equivalent to the deprecated form with a null component.
     */
    public static AdminHomeServicesToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static AdminHomeServicesToolbarBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root is returned unattached.
        return (AdminHomeServicesToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.admin_home_services_toolbar, null, false, obj);
    }
}
