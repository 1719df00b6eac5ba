/*
 * Gives typed access to the views of the fragment_alert_filter layout. Static inflate and bind
 * factories create the binding, and the constructor copies selected views into public final fields
 * that a fragment can read directly. Every factory ends in one of two ViewDataBinding calls:
 * inflateInternal for a new view tree or bind for an existing one. Both are keyed to the same
 * layout id, and the result is cast to this type. The concrete FragmentAlertFilterBindingImpl
 * resolves the views and passes them to the constructor in parameter order, so each field is set
 * once and does not change afterwards.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract, so callers get an instance only through the factories below. The shown concrete type
 * is FragmentAlertFilterBindingImpl in the same package, which fills these fields through the
 * constructor.
 */
public abstract class FragmentAlertFilterBinding extends ViewDataBinding {

    /**
     * The thirteen IndeterminateCheckbox fields, firstCheckbox through thirteenthCheckbox, each
     * take the constructor parameter of the same name.
     */
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox eighthCheckbox;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox eleventhCheckbox;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox fifthCheckbox;
    /**
     * Holds the view passed in as filterClearButton; secondButton holds filterSelectButton.
     */
    public final Button firstButton;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox firstCheckbox;
    /**
     * Set from filterRadioGroup. firstRadioButton and secondRadioButton arrive as their own
     * parameters rather than being looked up from the group.
     */
    public final RadioGroup filterRadioGroup;
    public final RadioButton firstRadioButton;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox fourthCheckbox;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox ninthCheckbox;
    /**
     * Holds the filterEventIcon parameter, and labelText holds filterTitle.
     */
    public final AppCompatImageView imageView;
    public final TextView labelText;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox seventhCheckbox;
    public final Button secondButton;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox secondCheckbox;
    public final RadioButton secondRadioButton;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox sixthCheckbox;

    /**
     * Holds the overviewText parameter.
     */
    public final TextView summaryText;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox tenthCheckbox;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox thirdCheckbox;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox thirteenthCheckbox;
    public final io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox twelfthCheckbox;

    /**
     * Parameters are positional and must match the order in which the subclass passes its views.
     * The checkbox labels, filterAppBar, filterGroup, filterToolbar, spaceText and toolbar are
     * accepted but not kept in any field.
     */
    public FragmentAlertFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox eighthCheckbox, TextView eighthCheckboxLabel, com.google.android.material.appbar.AppBarLayout filterAppBar, Button filterClearButton, AppCompatImageView filterEventIcon, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox eleventhCheckbox, TextView eleventhCheckboxLabel, LinearLayout filterGroup, Button filterSelectButton, ConstraintLayout filterToolbar, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox fifthCheckbox, TextView fifthCheckboxLabel, TextView filterTitle, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox firstCheckbox, TextView firstCheckboxLabel, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox fourthCheckbox, TextView fourthCheckboxLabel, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox ninthCheckbox, TextView ninthCheckboxLabel, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox seventhCheckbox, TextView seventhCheckboxLabel, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox sixthCheckbox, TextView sixthCheckboxLabel, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox secondCheckbox, TextView secondCheckboxLabel, TextView spaceText, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox tenthCheckbox, RadioGroup filterRadioGroup, RadioButton firstRadioButton, RadioButton secondRadioButton, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox thirdCheckbox, TextView thirdCheckboxLabel, TextView overviewText, Toolbar toolbar, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox twelfthCheckbox, TextView twelfthCheckboxLabel, io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox thirteenthCheckbox) {
        // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks;
        // the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.eighthCheckbox = eighthCheckbox;
        this.eleventhCheckbox = eleventhCheckbox;
        this.fifthCheckbox = fifthCheckbox;
        this.firstButton = filterClearButton;
        this.firstCheckbox = firstCheckbox;
        this.filterRadioGroup = filterRadioGroup;
        this.firstRadioButton = firstRadioButton;
        this.fourthCheckbox = fourthCheckbox;
        this.ninthCheckbox = ninthCheckbox;
        this.imageView = filterEventIcon;
        this.labelText = filterTitle;
        this.seventhCheckbox = seventhCheckbox;
        this.secondButton = filterSelectButton;
        this.secondCheckbox = secondCheckbox;
        this.secondRadioButton = secondRadioButton;
        this.sixthCheckbox = sixthCheckbox;

        this.summaryText = overviewText;
        this.tenthCheckbox = tenthCheckbox;
        this.thirdCheckbox = thirdCheckbox;
        this.thirteenthCheckbox = thirteenthCheckbox;
        this.twelfthCheckbox = twelfthCheckbox;
    }

    /**
     * Main entry point. root supplies layout parameters and becomes the parent only when
     * attachToRoot is true.
     */
    public static FragmentAlertFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper so it is set up; no binding component is passed
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated overload with a null component, so no custom binding
        // component reaches inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * For callers that supply their own component object. The cast throws ClassCastException if
     * the inflated layout yields a binding of another type.
     */
    @Deprecated
    public static FragmentAlertFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAlertFilterBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_alert_filter, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to
     * a view hierarchy itself.
     */
    public static FragmentAlertFilterBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentAlertFilterBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAlertFilterBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_alert_filter, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_alert_filter instead of inflating a new one.
     */
    public static FragmentAlertFilterBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAlertFilterBinding bind(View view, Object component) {
        // ViewDataBinding.bind looks up the binding registered for this layout id and builds it
        // over view; the cast fails if that binding is of another type.
        return (FragmentAlertFilterBinding) ViewDataBinding.bind(component, view, io.moj.mobile.android.fleet.R.layout.fragment_alert_filter);
    }
}
