/*
 * Binds the logger file-content screen, whose CoordinatorLayout root holds a toolbar sub-layout, a
 * ProgressBar and a TextView. inflate builds the view tree without attaching it, adds it to the
 * parent only on request, and then hands the root to bind. bind looks up each child by id and
 * wraps the toolbar in its own binding. The object keeps direct references to those views so
 * callers skip repeated lookups, and getRoot and getRootView both return the stored root.
 */
package io.moj.mobile.android.fleet.library.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;

public final class FragmentLoggerFileContentBinding {
    public final ProgressBar progressBar;
    public final CoordinatorLayout rootView;
    public final TextView tvLog;
    /**
     * A nested binding for the included toolbar layout rather than a raw View, so its own children
     * are reached through it.
     */
    public final LayoutToolbarWhiteCenteredBinding vToolbar;

    private FragmentLoggerFileContentBinding(CoordinatorLayout coordinatorLayout, LayoutToolbarWhiteCenteredBinding layoutToolbarWhiteCenteredBinding, ProgressBar progressBar2, TextView textView) {
        this.rootView = coordinatorLayout;
        this.vToolbar = layoutToolbarWhiteCenteredBinding;
        this.progressBar = progressBar2;
        this.tvLog = textView;
    }

    /**
     * Children are looked up in a fixed order: toolbar, progress bar, then text view. id is
     * updated before each lookup so the exception names the first view that is missing. For
     * example, if the toolbar is found but the ProgressBar is not, id already holds the
     * ProgressBar's id when the message is built. The root must be a CoordinatorLayout or the cast
     * throws ClassCastException.
     */
    public static FragmentLoggerFileContentBinding bind(View view) {
        int id = 2131362000;
        View toolbarView = ViewBindings.findChildViewById(view, 2131362000);
        if (toolbarView != null) {
            LayoutToolbarWhiteCenteredBinding bind = LayoutToolbarWhiteCenteredBinding.bind(toolbarView);
            id = 2131362995;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, 2131362995);
            if (progressBar2 != null) {
                id = 2131363252;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363252);
                if (textView != null) {
                    return new FragmentLoggerFileContentBinding((CoordinatorLayout) view, bind, progressBar2, textView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static FragmentLoggerFileContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * The layout is always inflated detached and only added when attachToParent is true, so viewGroup must be
     * non-null whenever attachToParent is true.
     */
    public static FragmentLoggerFileContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558539, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }
}
