/*
 * Abstract data binding for a layout holding a fragment container and an included
 * title-and-subtitle toolbar; only the toolbar binding is kept as a field. Static factories
 * inflate or bind the layout. The plain ones forward a null binding component to deprecated
 * overloads, which pass the layout id to ViewDataBinding and cast the result.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;


public abstract class FragmentDriverDriverDetailsContainerBinding extends ViewDataBinding {

    public final TitleSubtitleToolbarBinding toolbar;

    /**
     * The FragmentContainerView argument is accepted but not stored; callers reach it through the
     * root view.
     */
    public FragmentDriverDriverDetailsContainerBinding(Object obj, View view, int localFieldCount, FragmentContainerView fragmentContainerView, TitleSubtitleToolbarBinding titleSubtitleToolbarBinding) {
        super(obj, view, localFieldCount);
        this.toolbar = titleSubtitleToolbarBinding;
    }

    public static FragmentDriverDriverDetailsContainerBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static FragmentDriverDriverDetailsContainerBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentDriverDriverDetailsContainerBinding bind(View view, Object obj) {
        // The library picks the binding class from the layout id, so the cast fits only a view
        // inflated from this layout.
        return (FragmentDriverDriverDetailsContainerBinding) ViewDataBinding.bind(obj, view, 2131558518);
    }

    public static FragmentDriverDriverDetailsContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentDriverDriverDetailsContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the library binds the views inflated inside viewGroup.
        return (FragmentDriverDriverDetailsContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558518, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentDriverDriverDetailsContainerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return (FragmentDriverDriverDetailsContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558518, null, false, obj);
    }
}
