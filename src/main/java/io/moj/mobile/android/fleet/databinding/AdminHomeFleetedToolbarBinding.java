/*
 * Abstract data binding base for the admin fleeted toolbar layout. It keeps no view fields, so
 * callers reach views only through the root. Its static bind and inflate overloads resolve the
 * default component and then call ViewDataBinding.bind or inflateInternal with the toolbar layout
 * resource, passing null for the component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import io.moj.mobile.android.fleet.R;

import androidx.databinding.DataBindingUtil;

public abstract class AdminHomeFleetedToolbarBinding extends ViewDataBinding {
    /**
     * i is passed on as the local field count; the typed views are accepted and not stored.
     */
    public AdminHomeFleetedToolbarBinding(Object obj, View view, int i, Button button, TextView textView, Toolbar toolbar, ImageView imageView) {
        super(obj, view, i);
    }

    /**
     * Fetches the default component, then binds with a null component.
     */
    public static AdminHomeFleetedToolbarBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdminHomeFleetedToolbarBinding bind(View view, Object obj) {
        // The library returns the binding class registered for this layout, so the view must come
        // from the fleeted toolbar layout.
        return (AdminHomeFleetedToolbarBinding) ViewDataBinding.bind(obj, view, R.layout.admin_home_fleeted_toolbar);
    }

    public static AdminHomeFleetedToolbarBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static AdminHomeFleetedToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated tree is attached to viewGroup; obj is passed on as the
        // component.
        return (AdminHomeFleetedToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.admin_home_fleeted_toolbar, viewGroup, z, obj);
    }

    /**
     * Gets the default component, then delegates with null, like the other non-deprecated
     * overloads.
     */
    public static AdminHomeFleetedToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static AdminHomeFleetedToolbarBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent, so the root stays detached.
        return (AdminHomeFleetedToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.admin_home_fleeted_toolbar, null, false, obj);
    }
}
