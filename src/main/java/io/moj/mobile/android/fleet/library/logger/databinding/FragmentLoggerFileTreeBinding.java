/*
 * Binds the logger file-tree screen, a CoordinatorLayout root holding a toolbar sub-layout and a
 * RecyclerView. inflate creates the views detached, optionally adds them to the given parent, and
 * passes the root to bind. bind resolves both children and keeps them in final fields. getRoot
 * delegates to getRootView, which returns the stored root.
 */
package io.moj.mobile.android.fleet.library.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;

public final class FragmentLoggerFileTreeBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView rvLoggerTree;
    /**
     * Nested binding for the included toolbar, built from the child view found in bind.
     */
    public final LayoutToolbarWhiteCenteredBinding vToolbar;

    private FragmentLoggerFileTreeBinding(CoordinatorLayout coordinatorLayout, LayoutToolbarWhiteCenteredBinding layoutToolbarWhiteCenteredBinding, RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.vToolbar = layoutToolbarWhiteCenteredBinding;
        this.rvLoggerTree = recyclerView;
    }

    /**
     * id starts as the toolbar's id and switches to the RecyclerView's id only after that lookup
     * fails, so the exception names whichever child was missing first. With the toolbar present
     * and the list absent, the message names the list.
     */
    public static FragmentLoggerFileTreeBinding bind(View view) {
        int id = 2131362000;
        View toolbarView = ViewBindings.findChildViewById(view, 2131362000);
        if (toolbarView != null) {
            LayoutToolbarWhiteCenteredBinding bind = LayoutToolbarWhiteCenteredBinding.bind(toolbarView);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363030);
            if (recyclerView != null) {
                // The root passed in must be a CoordinatorLayout or the cast throws.
                return new FragmentLoggerFileTreeBinding((CoordinatorLayout) view, bind, recyclerView);
            }
            id = 2131363030;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses a null parent and no attaching, so the root is left without parent layout params.
     */
    public static FragmentLoggerFileTreeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * With attachToParent true, viewGroup must be non-null or addView throws; with attachToParent false the view stays
     * unattached.
     */
    public static FragmentLoggerFileTreeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558540, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }
}
