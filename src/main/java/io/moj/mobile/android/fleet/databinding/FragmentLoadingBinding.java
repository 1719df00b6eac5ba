/*
 * Declares the binding for the loading layout, which has no view fields or variables; its static
 * factories only inflate the layout or bind an existing view through ViewDataBinding and cast the
 * result.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.R;

public abstract class FragmentLoadingBinding extends ViewDataBinding {

    /**
     * Keeps no views; every argument goes to the ViewDataBinding constructor.
     */
    public FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces DataBindingUtil to initialise before inflating; the value is
        // discarded.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With a null root LayoutInflater returns the view unattached, whatever attachToRoot says.
        return ((FragmentLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component));
    }

    public static FragmentLoadingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentLoadingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached from any parent, so the caller adds the root view itself.
        return ((FragmentLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loading, null, false, component));
    }

    public static FragmentLoadingBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentLoadingBinding bind(View view, Object component) {
        // Casts the result, so the view must come from the loading layout.
        return ((FragmentLoadingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_loading));
    }

}
