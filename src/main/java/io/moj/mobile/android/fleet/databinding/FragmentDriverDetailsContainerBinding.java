/*
 * Declares the typed binding for the driver details container layout, together with its static
 * inflate and bind entry points. Of the seven views passed to the constructor, only the ViewPager
 * and the TabLayout are kept as fields; the group, error view, retry text, spinner and button are
 * accepted and not stored. Every factory overload resolves to the same layout id and passes either
 * null or the caller's component to ViewDataBinding, so each one returns a binding for this
 * layout.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;


public abstract class FragmentDriverDetailsContainerBinding extends ViewDataBinding {

    public final ViewPager pager;
    public final TabLayout tabLayout;
    /**
     * Subclasses pass views positionally in this order. Swapping two arguments of the same type
     * would compile, but it would store the wrong view.
     */
    public FragmentDriverDetailsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout driverDetailsGroup
        , ViewPager pager
        , LinearLayout errorView
        , TextView retry
        , ProgressBar spinner
        , Button thumbsUp
        , TabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
    /**
     * With attachToRoot true, the inflated view is added to root; otherwise root only supplies
     * layout params.
     */
    public static FragmentDriverDetailsContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentDriverDetailsContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentDriverDetailsContainerBinding) ViewDataBinding.inflateInternal(inflater, 2131558516, root, attachToRoot, component);
    }
    public static FragmentDriverDetailsContainerBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentDriverDetailsContainerBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentDriverDetailsContainerBinding) ViewDataBinding.inflateInternal(inflater, 2131558516, null, false, component);
    }
    /**
     * The view is expected to be the root of this layout, because the result is cast to this
     * binding type.
     */
    public static FragmentDriverDetailsContainerBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentDriverDetailsContainerBinding bind(View view, Object component) {
        return (FragmentDriverDetailsContainerBinding)ViewDataBinding.bind(component, view, 2131558516);
    }
}
