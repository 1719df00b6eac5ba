/*
 * Declares the binding for a camera permission screen: a toolbar, title and subtitle text views,
 * and three bindable variables (a click listener, a title string and a TireLocation subtitle). The
 * static bind and inflate factories hand the view or inflater to ViewDataBinding with one fixed
 * layout constant and cast the result to this type. The setters are abstract, so a subclass such
 * as FragmentCameraPermissionRequesterBindingImpl stores each value, marks it dirty and schedules
 * a rebind. The getters here only return what was last stored.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

public abstract class FragmentCameraPermissionRequesterBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Bindable variables. They stay null until a setter runs, and the getters below return them
     * unchanged.
     */
    public View.OnClickListener clickListener;
    public String title;
    public TireLocation subtitle;

    /**
     * The toolbar, titleView and subtitleView arguments land in the same-named fields.
     * localFieldCount tells the base class how many observable slots to reserve.
     */
    public FragmentCameraPermissionRequesterBinding(Object bindingComponent, View root, int localFieldCount, TextView toolbarTitle, Toolbar toolbar, TextView subtitleView, TextView titleView, LinearLayout tireCard) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public static FragmentCameraPermissionRequesterBinding bind(View view) {
        // Reading the mapper makes sure the binding support class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static FragmentCameraPermissionRequesterBinding bind(View view, Object obj) {
        // Deprecated form: obj is passed through as the binding component. The same constant used
        // in every inflate overload selects the layout, so all entry points yield this binding
        // type.
        return (FragmentCameraPermissionRequesterBinding) ViewDataBinding.bind(obj, view, 2131558504);
    }

    /**
     * attachToParent decides whether the inflated root is added to viewGroup. When it is false,
     * viewGroup only supplies layout parameters.
     */
    public static FragmentCameraPermissionRequesterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentCameraPermissionRequesterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentCameraPermissionRequesterBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558504, viewGroup, attachToParent, obj);
    }

    public static FragmentCameraPermissionRequesterBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static FragmentCameraPermissionRequesterBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return (FragmentCameraPermissionRequesterBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558504, null, false, obj);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Takes a TireLocation rather than text. The subclass turns it into the string that is shown.
     */
    public abstract void setSubtitle(TireLocation tireLocation);

    public abstract void setTitle(String str);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public TireLocation getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
