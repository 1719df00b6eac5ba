/*
 * Declares the binding for a six-tire selector screen: a ClickableAreaImageView and six
 * CalraVioStatusComponent views, bound to one TireSelectorViewModel variable. Every bind and
 * inflate overload hands ViewDataBinding the same layout constant and casts the result to this
 * type. The overloads without a component argument first read the default DataBindingComponent,
 * then delegate with null. setViewModel is abstract, so storing the model and updating the six
 * status views is left to a subclass, while getViewModel only returns the stored reference.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent;

import elmetra.selector.TireSelectorViewModel;

public abstract class FragmentElmeTraTireSelector6Binding extends ViewDataBinding {

    public final ClickableAreaImageView tireImage;
    public final CalraVioStatusComponent tireStatus1;
    public final CalraVioStatusComponent tireStatus2;
    public final CalraVioStatusComponent tireStatus3;
    public final CalraVioStatusComponent tireStatus4;
    public final CalraVioStatusComponent tireStatus5;
    public final CalraVioStatusComponent tireStatus6;

    /**
     * Null until a subclass's setViewModel stores a model. getViewModel returns it unchanged.
     */
    protected TireSelectorViewModel viewModel;

    /**
     * tire1 to tire6 fill tireStatus1 to tireStatus6 strictly in argument order. The subclass
     * decides which view lands in which status field by the order it passes them.
     */
    public FragmentElmeTraTireSelector6Binding(Object bindingComponent, View root, int localFieldCount, Guideline vertical, Guideline guidelineHorizontal, CalraVioStatusComponent tire1, CalraVioStatusComponent tire2, CalraVioStatusComponent tire3, CalraVioStatusComponent tire4, CalraVioStatusComponent tire5, CalraVioStatusComponent tire6, ClickableAreaImageView tireImage) {
        super(bindingComponent, root, localFieldCount);
        this.tireStatus1 = tire1;
        this.tireStatus2 = tire2;
        this.tireStatus3 = tire3;
        this.tireStatus4 = tire4;
        this.tireStatus5 = tire5;
        this.tireStatus6 = tire6;
        this.tireImage = tireImage;
    }

    public static FragmentElmeTraTireSelector6Binding bind(View view) {
        // Reading the mapper makes sure the binding support class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraTireSelector6Binding bind(View view, Object obj) {
        // The deprecated form takes obj as the binding component. The plain bind overload passes
        // null.
        return (FragmentElmeTraTireSelector6Binding) ViewDataBinding.bind(obj, view, 2131558579);
    }

    public static FragmentElmeTraTireSelector6Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentElmeTraTireSelector6Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent true adds the root to viewGroup. False uses viewGroup only for layout
        // parameters.
        return (FragmentElmeTraTireSelector6Binding) ViewDataBinding.inflateInternal(layoutInflater, 2131558579, viewGroup, attachToParent, obj);
    }

    public static FragmentElmeTraTireSelector6Binding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraTireSelector6Binding inflate(LayoutInflater layoutInflater, Object obj) {
        // The root is created without a parent and must be attached by the caller.
        return (FragmentElmeTraTireSelector6Binding) ViewDataBinding.inflateInternal(layoutInflater, 2131558579, null, false, obj);
    }

    public abstract void setViewModel(TireSelectorViewModel tireSelectorViewModel);

    public TireSelectorViewModel getViewModel() {
        return viewModel;
    }
}
