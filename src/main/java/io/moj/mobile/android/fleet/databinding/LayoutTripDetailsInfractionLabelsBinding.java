/*
 * Holds typed references to the four label and container pairs of one data-binding layout, and
 * provides the static entry points that create or attach such a binding. The overloads without a
 * component first touch the default binding component, then delegate to their deprecated twins.
 * Those twins call into ViewDataBinding with the same integer constant, so every path resolves the
 * same layout. The constructor stores each view twice, once under a positional name and once under
 * an infraction name, so both names always point to the same view objects.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Left abstract; the subclass in the Impl file looks up the views and passes them to this
 * constructor.
 */
public abstract class LayoutTripDetailsInfractionLabelsBinding extends ViewDataBinding {
    /**
     * Each TextView here is paired with the LinearLayout declared after it, and the pairs run
     * first to fourth in the same order as the alias fields below.
     */
    public final TextView firstLabel;

    public final LinearLayout firstLabelContainer;

    public final TextView secondLabel;

    public final LinearLayout secondLabelContainer;

    public final TextView thirdLabel;

    public final LinearLayout thirdLabelContainer;

    public final TextView fourthLabel;

    public final LinearLayout fourthLabelContainer;

    // The same views under the names the driver's trip details screen reads: crash, harsh brake,
    // speed violation and rapid acceleration, in the order of the four pairs.
    public final LinearLayout tripDetailsInfractionLabelCrashContainer;
    public final TextView tripDetailsInfractionLabelCrashCount;
    public final LinearLayout tripDetailsInfractionLabelHarshBrakeContainer;
    public final TextView tripDetailsInfractionLabelHarshBrakeCount;
    public final LinearLayout tripDetailsInfractionLabelSpeedViolationContainer;
    public final TextView tripDetailsInfractionLabelSpeedViolationCount;
    public final LinearLayout tripDetailsInfractionLabelRapidAccelContainer;
    public final TextView tripDetailsInfractionLabelRapidAccelCount;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it
     * tracks; the Impl subclass passes 0.
     */
    public LayoutTripDetailsInfractionLabelsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView firstLabel, LinearLayout firstLabelContainer,
            TextView secondLabel, LinearLayout secondLabelContainer, TextView thirdLabel,
            LinearLayout thirdLabelContainer, TextView fourthLabel,
            LinearLayout fourthLabelContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.firstLabelContainer = firstLabelContainer;
        this.secondLabel = secondLabel;
        this.secondLabelContainer = secondLabelContainer;
        this.thirdLabel = thirdLabel;
        this.thirdLabelContainer = thirdLabelContainer;
        this.fourthLabel = fourthLabel;
        this.fourthLabelContainer = fourthLabelContainer;
        // These are reference assignments, not copies: hiding
        // tripDetailsInfractionLabelCrashContainer also hides firstLabelContainer. Changing this
        // mapping changes what both sets of names refer to.
        this.tripDetailsInfractionLabelCrashContainer = firstLabelContainer;
        this.tripDetailsInfractionLabelCrashCount = firstLabel;
        this.tripDetailsInfractionLabelHarshBrakeContainer = secondLabelContainer;
        this.tripDetailsInfractionLabelHarshBrakeCount = secondLabel;
        this.tripDetailsInfractionLabelSpeedViolationContainer = thirdLabelContainer;
        this.tripDetailsInfractionLabelSpeedViolationCount = thirdLabel;
        this.tripDetailsInfractionLabelRapidAccelContainer = fourthLabelContainer;
        this.tripDetailsInfractionLabelRapidAccelCount = fourthLabel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root otherwise only
     * supplies layout parameters.
     */
    public static LayoutTripDetailsInfractionLabelsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // makes sure the shared binder mapper is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Kept for callers that pass their own component; every public overload here ends in
     * inflateInternal or in ViewDataBinding.bind.
     */
    @Deprecated
    public static LayoutTripDetailsInfractionLabelsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutTripDetailsInfractionLabelsBinding>inflateInternal(inflater, 2131558687, root, attachToRoot, component);
    }

    /**
     * With no parent, the new view is returned detached and gets no layout parameters from a
     * container until the caller adds it.
     */
    public static LayoutTripDetailsInfractionLabelsBinding inflate(LayoutInflater inflater) {
        // makes sure the shared binder mapper is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutTripDetailsInfractionLabelsBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<LayoutTripDetailsInfractionLabelsBinding>inflateInternal(inflater, 2131558687, null, false, component);
    }

    /**
     * Binds to a view that is already inflated; the view is expected to be the root of the layout
     * this class inflates.
     */
    public static LayoutTripDetailsInfractionLabelsBinding bind(View view) {
        // makes sure the shared binder mapper is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutTripDetailsInfractionLabelsBinding bind(View view, Object component) {
        // The cast relies on the binder returning this class's subclass for that integer.
        return (LayoutTripDetailsInfractionLabelsBinding) ViewDataBinding.bind(component, view, 2131558687);
    }
}
