/*
 * Holds typed references to a toolbar and its title and subtitle text views for a data-binding
 * layout, with static inflate and bind entry points. The overloads without a component touch the
 * default binding component and then delegate to deprecated overloads that take a component. Each
 * path ends in ViewDataBinding with the same integer constant, so inflate and bind agree on one
 * layout. The views themselves are supplied by the Impl subclass.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class TitleSubtitleToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public final TextView title;

    public final TextView subtitle;

    /**
     * _localFieldCount is handed to ViewDataBinding as the count of observed fields; the Impl
     * subclass passes 0.
     */
    public TitleSubtitleToolbarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Toolbar toolbar, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * attachToRoot controls whether the view is added to root; root also supplies layout
     * parameters.
     */
    public static TitleSubtitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // makes sure the shared binder mapper is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static TitleSubtitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<TitleSubtitleToolbarBinding>inflateInternal(inflater, 2131558774, root, attachToRoot, component);
    }

    /**
     * With no parent, the returned view is detached.
     */
    public static TitleSubtitleToolbarBinding inflate(LayoutInflater inflater) {
        // makes sure the shared binder mapper is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static TitleSubtitleToolbarBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TitleSubtitleToolbarBinding>inflateInternal(inflater, 2131558774, null, false, component);
    }

    /**
     * For a view already inflated from this layout.
     */
    public static TitleSubtitleToolbarBinding bind(View view) {
        // makes sure the shared binder mapper is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TitleSubtitleToolbarBinding bind(View view, Object component) {
        // The cast depends on the binder producing this class's subclass for that integer.
        return (TitleSubtitleToolbarBinding) ViewDataBinding.bind(component, view, 2131558774);
    }
}
