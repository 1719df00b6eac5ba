/*
 * Gives typed access to the views of the fragment_alert_preferences layout, plus a slot for an
 * AlertPreferencesVM. Static factories inflate or bind the layout and cast the result to this
 * type. The constructor takes views in a fixed parameter order and keeps eight of them in public
 * final fields. The view model is supplied later through the abstract setViewModel and read back
 * through getViewModel.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertPreferencesVM;

public abstract class FragmentAlertPreferencesBinding extends ViewDataBinding {

    /**
     * A LayoutErrorBinding rather than a View: the included error layout arrives as its own
     * binding, passed in as rootViewError.
     */
    public final LayoutErrorBinding errorLayout;
    public final LinearLayout firstLayout;
    /**
     * Holds the resultSwitchView parameter. firstLayout and secondLayout hold linearLayout and
     * linearLayout2, and rootLayout holds parent.
     */
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox checkbox;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final LinearLayout secondLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * Not final and never set by the constructor, so it stays null until something assigns it.
     */
    public AlertPreferencesVM viewModel;

    /**
     * alertPrefContent, alertPrefContentLayout, alertPrefPage and fragmentRootLayout are accepted
     * but not stored in any field.
     */
    public FragmentAlertPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alertPrefContent, LinearLayout alertPrefContentLayout, com.google.android.material.appbar.AppBarLayout alertPrefPage, FrameLayout fragmentRootLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout parent, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox resultSwitchView, LayoutErrorBinding rootViewError, ProgressBar rootViewProgress, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = rootViewError;
        this.firstLayout = linearLayout;
        this.checkbox = resultSwitchView;
        this.progressBar = rootViewProgress;
        this.rootLayout = parent;
        this.secondLayout = linearLayout2;
        this.toolbar = toolbar;
        this.titleText = toolbarTitle;
    }

    /**
     * Passes a null component to the deprecated overload. root supplies layout parameters and
     * becomes the parent only when attachToRoot is true.
     */
    public static FragmentAlertPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper so it is set up; no binding component is passed
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentAlertPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAlertPreferencesBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_alert_preferences, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller must attach the
     * root view.
     */
    public static FragmentAlertPreferencesBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentAlertPreferencesBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAlertPreferencesBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_alert_preferences, null, false, component);
    }

    /**
     * Wraps an existing view inflated from fragment_alert_preferences; the cast fails for a view
     * whose binding is of another type.
     */
    public static FragmentAlertPreferencesBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAlertPreferencesBinding bind(View view, Object component) {
        return (FragmentAlertPreferencesBinding) ViewDataBinding.bind(component, view, io.moj.mobile.android.fleet.R.layout.fragment_alert_preferences);
    }

    /**
     * Declared abstract, so storing the model and any rebind happen in a subclass; getViewModel
     * below only returns the field.
     */
    public abstract void setViewModel(AlertPreferencesVM viewModel);

    /**
     * Returns the field as is, so it reflects setViewModel only if the subclass writes viewModel.
     */
    public AlertPreferencesVM getViewModel() {
        return viewModel;
    }
}
