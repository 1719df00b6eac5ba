/*
 * Wraps a layout made of one plain View with no named children, so the binding is just its root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SolidDivider4dpBinding {
    public final View rootView;

    private SolidDivider4dpBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static SolidDivider4dpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so bind sees the layout's own root; parent must be non-null when
     * attachToParent is true.
     */
    public static SolidDivider4dpBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558770, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any non-null view is accepted, since no type or child is required.
     */
    public static SolidDivider4dpBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SolidDivider4dpBinding(rootView);
    }
}
