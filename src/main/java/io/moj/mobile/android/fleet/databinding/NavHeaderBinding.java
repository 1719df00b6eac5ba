/*
 * Binds a layout whose root is a FrameLayout and which exposes no child views, so the binding
 * carries only that root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class NavHeaderBinding {
    public final FrameLayout rootView;

    private NavHeaderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static NavHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view to parent only on request; parent must be non-null in
     * that case.
     */
    public static NavHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558748, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No children are checked; a null view throws here, and a view that is not a FrameLayout fails
     * at the cast.
     */
    public static NavHeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NavHeaderBinding((FrameLayout) rootView);
    }
}
