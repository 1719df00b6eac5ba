/*
 * Abstract data binding for a layout whose root is a ConstraintLayout that holds an included
 * title-and-subtitle toolbar. It exposes both as public fields and offers static factories that
 * inflate or bind that layout. The plain factories pass a null binding component to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding and cast the result to this
 * type.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
public abstract class FragmentDriverCalraVioCheckerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TitleSubtitleToolbarBinding toolbar;

    /**
     * Called with the views already mapped from the layout. localFieldCount is the number of
     * observable objects the concrete binding will watch.
     */
    public FragmentDriverCalraVioCheckerBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, TitleSubtitleToolbarBinding titleSubtitleToolbarBinding) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.toolbar = titleSubtitleToolbarBinding;
    }

    public static FragmentDriverCalraVioCheckerBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, so the library's default is used.
        return bind(view, null);
    }

    public static FragmentDriverCalraVioCheckerBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentDriverCalraVioCheckerBinding bind(View view, Object obj) {
        // The library picks the concrete binding class from the layout id. The cast holds only
        // when the view was inflated from that same layout.
        return (FragmentDriverCalraVioCheckerBinding) ViewDataBinding.bind(obj, view, 2131558524);
    }

    public static FragmentDriverCalraVioCheckerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentDriverCalraVioCheckerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the library binds the views inflated inside viewGroup, not
        // viewGroup itself.
        return (FragmentDriverCalraVioCheckerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558524, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentDriverCalraVioCheckerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attach, so the inflated root gets no layout params from a container.
        return (FragmentDriverCalraVioCheckerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558524, null, false, obj);
    }
}
