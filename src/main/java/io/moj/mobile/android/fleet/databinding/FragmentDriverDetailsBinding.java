/*
 * Declares the typed binding for the driver details screen and the static entry points that create
 * it. The constructor receives every captured view but keeps only the toolbar and the two text
 * views as fields; the app bar and the map container are accepted and not stored. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id, so all of them yield a binding for one layout.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;


public abstract class FragmentDriverDetailsBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;
    public final Toolbar toolbar;
    /**
     * The view arguments must come in this order, since each generated subclass casts its bindings
     * slots positionally into them. The local field count is passed straight to ViewDataBinding.
     */
    public FragmentDriverDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , FragmentContainerView driverMap
        , Toolbar toolbar
        , TextView primaryText
        , TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    /**
     * attachToRoot follows LayoutInflater: when true, the inflated view is added to root; when
     * false, root only supplies layout params.
     */
    public static FragmentDriverDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentDriverDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentDriverDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558515, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root view gets no parent layout
     * params.
     */
    public static FragmentDriverDetailsBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentDriverDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentDriverDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558515, null, false, component);
    }
    /**
     * The view is expected to be the root inflated from this layout, because the result is cast to
     * this binding type.
     */
    public static FragmentDriverDetailsBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentDriverDetailsBinding bind(View view, Object component) {
        return (FragmentDriverDetailsBinding)ViewDataBinding.bind(component, view, 2131558515);
    }
}
