/*
 * Declares the data-binding base for a notification layout with three text views: primary,
 * secondary and tertiary. Its static inflate and bind factories route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout resource ID, and the
 * data-binding library creates the generated LayoutNotificationInfoBindingImpl. The layout
 * declares no variables, so callers set text on the exposed views directly.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class LayoutNotificationInfoBinding extends ViewDataBinding {
    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public LayoutNotificationInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView primaryText, TextView secondaryText,
            TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public static LayoutNotificationInfoBinding inflate(LayoutInflater inflater) {
        // Touches the shared binder mapper; the value itself is not used.
        DataBindingUtil.getDefaultComponent();
        // The only two-argument overload is (LayoutInflater, Object), so this inflates unattached
        // with a null component.
        return inflate(inflater, null);
    }

    public static LayoutNotificationInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutNotificationInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding is cast to this type.
        return (LayoutNotificationInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558682, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutNotificationInfoBinding inflate(LayoutInflater inflater,
            Object component) {
        return (LayoutNotificationInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558682, null, false, component);
    }

    public static LayoutNotificationInfoBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (View, Object) overload with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutNotificationInfoBinding bind(View view,
            Object component) {
        return (LayoutNotificationInfoBinding) ViewDataBinding.bind(component, view, 2131558682);
    }
}
