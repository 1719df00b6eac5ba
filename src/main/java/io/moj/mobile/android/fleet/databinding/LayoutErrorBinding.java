/*
 * Declares the data-binding base for an error layout. It exposes the retry button, message view
 * and root, and a message property whose setter is abstract. The static inflate and bind factories
 * route through ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout resource
 * ID, and the data-binding library supplies the generated implementation, LayoutErrorBindingImpl.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LayoutErrorBinding extends ViewDataBinding {
    public final Button retryButton;

    public final TextView messageView;

    public final ConstraintLayout rootLayout;

    public String getMessage() {
        return message;
    }

    /**
     * LayoutErrorBindingImpl implements this by storing the value and scheduling a rebind.
     * Assigning the public message field directly sets no dirty flag, so the view does not update.
     */
    public abstract void setMessage(String value);

    public String message;

    public LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageView, ConstraintLayout rootLayout, Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
    }

    public static LayoutErrorBinding inflate(LayoutInflater inflater) {
        // Touches the shared binder mapper; the value itself is not used.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The only two-argument overload is (LayoutInflater, Object), so this call inflates
        // unattached with a null component.
        return inflate(inflater, null);
    }

    public static LayoutErrorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutErrorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        return (LayoutErrorBinding) ViewDataBinding.inflateInternal(inflater, 2131558678, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutErrorBinding inflate(LayoutInflater inflater,
            Object component) {
        return (LayoutErrorBinding) ViewDataBinding.inflateInternal(inflater, 2131558678, null, false, component);
    }

    public static LayoutErrorBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Resolves to the (View, Object) overload with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutErrorBinding bind(View view, Object component) {
        // Returns the binding that ViewDataBinding.bind produces for this view and layout ID.
        return (LayoutErrorBinding) ViewDataBinding.bind(component, view, 2131558678);
    }
}
