/*
 * Holds typed references to the five text views and the one image view of a trip details item
 * layout, plus static factories that inflate or attach that layout through ViewDataBinding. The
 * overloads without a component touch the default binding component and then call their deprecated
 * twins. Those twins share one integer constant with bind. The constructor stores every view
 * twice, under positional names and under the trip-specific names, so both sets always reference
 * the same objects.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Instances are built by the subclass in the Impl file, which passes in the views it finds in the
 * layout.
 */
public abstract class LayoutTripDetailsItemBinding extends ViewDataBinding {
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final ImageView icon;

    public final TextView fourthText;

    public final TextView fifthText;

    // The same views under the names the driver's trip details screen reads: the end first, then
    // the vehicle (in the admin's screen, the driver) with its icon, then the start.
    public final TextView endAddress;
    public final TextView endTime;
    public final TextView vehicleName;
    public final ImageView customerName;
    public final TextView startAddress;
    public final TextView startTime;

    /**
     * The parameter order (three texts, the icon, then two texts) must match the argument order in
     * the Impl constructor, or views end up under the wrong names.
     */
    public LayoutTripDetailsItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText,
            ImageView icon, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.icon = icon;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        // Plain reference assignments: endAddress and firstText are one view, so a text or
        // visibility change made through one name is seen through the other.
        this.endAddress = firstText;
        this.endTime = secondText;
        this.vehicleName = thirdText;
        this.customerName = icon;
        this.startAddress = fourthText;
        this.startTime = fifthText;
    }

    /**
     * LayoutInflater adds the new view to root only when attachToRoot is true; root otherwise only
     * provides layout parameters.
     */
    public static LayoutTripDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // makes sure the shared binder mapper is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutTripDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutTripDetailsItemBinding>inflateInternal(inflater, 2131558688, root, attachToRoot, component);
    }

    /**
     * With no parent, the view is returned detached.
     */
    public static LayoutTripDetailsItemBinding inflate(LayoutInflater inflater) {
        // makes sure the shared binder mapper is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutTripDetailsItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutTripDetailsItemBinding>inflateInternal(inflater, 2131558688, null, false, component);
    }

    /**
     * Expects a view already inflated from this layout.
     */
    public static LayoutTripDetailsItemBinding bind(View view) {
        // makes sure the shared binder mapper is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutTripDetailsItemBinding bind(View view, Object component) {
        // The cast holds only when the binder returns this class's subclass for that integer.
        return (LayoutTripDetailsItemBinding) ViewDataBinding.bind(component, view, 2131558688);
    }
}
