/*
 * View binding for a layout whose root is a CoordinatorLayout. bind checks that the required
 * fragment container child exists and keeps only the root. inflate always inflates detached and
 * adds the view to the parent itself when asked. In both cases bind receives the layout root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDriverHomeBinding {

    public final CoordinatorLayout root;

    private FragmentDriverHomeBinding(CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainerView) {
        this.root = coordinatorLayout;
    }

    public static FragmentDriverHomeBinding bind(View view) {
        int id = 2131362474;
        // A null result means this view tree lacks the container, and the thrown
        // NullPointerException names that id's resource.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362474);
        if (fragmentContainerView != null) {
            // The passed view must itself be a CoordinatorLayout, or the cast throws
            // ClassCastException.
            return new FragmentDriverHomeBinding((CoordinatorLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDriverHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static FragmentDriverHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558519, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
