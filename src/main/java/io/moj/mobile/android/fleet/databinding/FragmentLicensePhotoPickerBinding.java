/*
 * Declares the binding for the license photo picker layout: it holds the views callers reach by
 * field, the LicensePhotoFlowVM variable, and static factories that inflate the layout or bind an
 * existing view. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the picker layout id, and the cast result is the subclass instance that implements setViewModel
 * and the binding passes.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;


import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoFlowVM;

public abstract class FragmentLicensePhotoPickerBinding extends ViewDataBinding {

    public final TextView pickerTextView;

    public final TextView secondaryText;

    public final TextView infoText;

    public final Toolbar toolbar;

    public final TextView actionText;

    /**
     * Last view model given to setViewModel; null until one is set, and the subclass reads it on
     * each rebind and each click.
     */
    public LicensePhotoFlowVM mViewModel;

    /**
     * Stores five of the ten views passed in; the app bar, capture button, its container, scroll
     * view and toolbar title are not kept here.
     */
    public FragmentLicensePhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, LinearLayout captureButton,
        LinearLayout captureButtonContainer, ScrollView content, TextView pickerTextView,
        TextView secondaryText, TextView infoText, Toolbar toolbar,
        TextView toolbarTextView, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerTextView = pickerTextView;
        this.secondaryText = secondaryText;
        this.infoText = infoText;
        this.toolbar = toolbar;
        this.actionText = actionText;
    }

    /**
     * Implemented by the subclass, which also marks the change and schedules a rebind.
     */
    public abstract void setViewModel(LicensePhotoFlowVM viewModel);

    public LicensePhotoFlowVM getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static FragmentLicensePhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentLicensePhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With a null root LayoutInflater returns the view unattached, whatever attachToRoot says.
        return ((FragmentLicensePhotoPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_license_photo_picker, root, attachToRoot, component));
    }

    public static FragmentLicensePhotoPickerBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentLicensePhotoPickerBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ((FragmentLicensePhotoPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_license_photo_picker, null, false, component));
    }

    public static FragmentLicensePhotoPickerBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentLicensePhotoPickerBinding bind(View view, Object component) {
        // Inflates nothing; the view must come from the picker layout for the cast to hold.
        return ((FragmentLicensePhotoPickerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_license_photo_picker));
    }
}
