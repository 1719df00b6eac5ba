/*
 * Wraps a popup layout with a FrameLayout root and one required TextView. Both inflate overloads
 * end in bind, which throws a NullPointerException naming the text view's ID if it is missing.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutPopupBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    private LayoutPopupBinding(FrameLayout rootView, TextView textView) {
        this.rootLayout = rootView;
    }

    /**
     * The root is cast to FrameLayout only after the text view is found. A root of another type
     * throws ClassCastException.
     */
    public static LayoutPopupBinding bind(View view) {
        int id = 2131362976;

        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);

        if (textView != null) {
            return new LayoutPopupBinding((FrameLayout) view, textView);
        }

        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static LayoutPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static LayoutPopupBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the popup itself; with a true flag and a
        // null parent, addView throws.
        View root = inflater.inflate(2131558683, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
