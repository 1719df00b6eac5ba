/*
 * Declares the binding for a four-tire selector screen: a ClickableAreaImageView and four
 * CalraVioStatusComponent views, bound to a single TireSelector4ViewModel variable. The static
 * bind and inflate factories pass one shared layout constant to ViewDataBinding and cast the
 * result. The no-component overloads read the default DataBindingComponent, then delegate with a
 * null component. setViewModel is abstract, so a subclass such as
 * FragmentElmeTraTireSelector4BindingImpl stores the model, observes its status streams and
 * refreshes the four status views.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent;

import app.elmetra.selector.TireSelector4ViewModel;

public abstract class FragmentElmeTraTireSelector4Binding extends ViewDataBinding {

    public final ClickableAreaImageView tireImage;
    public final CalraVioStatusComponent tireStatus1;
    public final CalraVioStatusComponent tireStatus2;
    public final CalraVioStatusComponent tireStatus3;
    public final CalraVioStatusComponent tireStatus4;

    /**
     * Outside code reads this through getViewModel; only a subclass's setViewModel writes it.
     */
    protected TireSelector4ViewModel viewModel;

    /**
     * tire1 to tire4 fill tireStatus1 to tireStatus4 in argument order. Which on-screen view
     * becomes which status field is therefore decided by the subclass that passes them.
     */
    public FragmentElmeTraTireSelector4Binding(Object bindingComponent, View root, int localFieldCount, Guideline vertical, Guideline guidelineHorizontal, CalraVioStatusComponent tire1, CalraVioStatusComponent tire2, CalraVioStatusComponent tire3, CalraVioStatusComponent tire4, ClickableAreaImageView tireImage) {
        super(bindingComponent, root, localFieldCount);
        this.tireStatus1 = tire1;
        this.tireStatus2 = tire2;
        this.tireStatus3 = tire3;
        this.tireStatus4 = tire4;
        this.tireImage = tireImage;
    }

    public static FragmentElmeTraTireSelector4Binding bind(View view) {
        // Reading the mapper makes sure the binding support class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraTireSelector4Binding bind(View view, Object obj) {
        // obj is the binding component. The layout constant is the same one used in the inflate
        // overloads.
        return (FragmentElmeTraTireSelector4Binding) ViewDataBinding.bind(obj, view, 2131558578);
    }

    public static FragmentElmeTraTireSelector4Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentElmeTraTireSelector4Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent false, viewGroup supplies only layout parameters and the caller adds
        // the root.
        return (FragmentElmeTraTireSelector4Binding) ViewDataBinding.inflateInternal(layoutInflater, 2131558578, viewGroup, attachToParent, obj);
    }

    public static FragmentElmeTraTireSelector4Binding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraTireSelector4Binding inflate(LayoutInflater layoutInflater, Object obj) {
        // Creates the root with no parent, so the caller must attach it.
        return (FragmentElmeTraTireSelector4Binding) ViewDataBinding.inflateInternal(layoutInflater, 2131558578, null, false, obj);
    }

    public abstract void setViewModel(TireSelector4ViewModel tireSelector4ViewModel);

    public TireSelector4ViewModel getViewModel() {
        return viewModel;
    }
}
