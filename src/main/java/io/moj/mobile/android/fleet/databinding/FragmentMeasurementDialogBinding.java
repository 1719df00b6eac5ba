/*
 * Declares the binding for the measurement dialog layout: it keeps the confirm button, close icon,
 * the radio group and its two options as fields, and offers static factories that inflate the
 * layout or bind an existing view. The class has no variable or setter, so it exposes views only
 * and computes nothing from data.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.R;

public abstract class FragmentMeasurementDialogBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final ImageView closeIcon;

    public final RadioButton firstOption;

    public final RadioButton secondOption;

    public final RadioGroup optionGroup;

    /**
     * Stores five of the seven views passed in; the container and title are not kept here.
     */
    public FragmentMeasurementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, ImageView closeIcon, ConstraintLayout container,
        RadioButton firstOption, RadioButton secondOption, RadioGroup optionGroup,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionGroup = optionGroup;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static FragmentMeasurementDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentMeasurementDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With a null root the inflated view stays unattached regardless of attachToRoot.
        return ((FragmentMeasurementDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_measurement_dialog, root, attachToRoot, component));
    }

    public static FragmentMeasurementDialogBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentMeasurementDialogBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the caller adds the root view itself.
        return ((FragmentMeasurementDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_measurement_dialog, null, false, component));
    }

    public static FragmentMeasurementDialogBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentMeasurementDialogBinding bind(View view, Object component) {
        // The view must come from the measurement dialog layout for the cast to succeed.
        return ((FragmentMeasurementDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_measurement_dialog));
    }

}
