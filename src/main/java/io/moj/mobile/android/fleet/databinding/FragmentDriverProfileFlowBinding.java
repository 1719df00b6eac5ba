/*
 * View binding for a layout whose root is a FrameLayout with a required fragment container child;
 * it keeps only the root. inflate inflates detached and adds the view to the parent on request.
 * bind then checks that the child is present.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDriverProfileFlowBinding {

    public final FrameLayout root;

    private FragmentDriverProfileFlowBinding(FrameLayout frameLayout, FragmentContainerView fragmentContainerView) {
        this.root = frameLayout;
    }

    public static FragmentDriverProfileFlowBinding bind(View view) {
        int id = 2131362810;
        // A null result means the container is missing, and the thrown NullPointerException names
        // that id's resource.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362810);
        if (fragmentContainerView != null) {
            // The passed view must itself be a FrameLayout, or the cast throws.
            return new FragmentDriverProfileFlowBinding((FrameLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDriverProfileFlowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static FragmentDriverProfileFlowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558522, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
