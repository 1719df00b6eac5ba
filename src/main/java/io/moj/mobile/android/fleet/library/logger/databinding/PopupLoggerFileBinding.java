/*
 * Binds a popup layout whose FrameLayout root must contain one TextView. bind only verifies that
 * child exists and keeps the root. inflate creates the layout detached, optionally adds it to a
 * parent, and then calls bind.
 */
package io.moj.mobile.android.fleet.library.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class PopupLoggerFileBinding {
    public final FrameLayout rootView;

    private PopupLoggerFileBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
    }

    /**
     * A single lookup, so the error message always names that one id. The cast requires a
     * FrameLayout root.
     */
    public static PopupLoggerFileBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362216);
        if (textView != null) {
            return new PopupLoggerFileBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362216)));
    }

    /**
     * Inflates with a null parent and no attaching.
     */
    public static PopupLoggerFileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * The view is inflated without attaching and added only when attachToParent is true, which needs a non-null
     * viewGroup.
     */
    public static PopupLoggerFileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558765, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
