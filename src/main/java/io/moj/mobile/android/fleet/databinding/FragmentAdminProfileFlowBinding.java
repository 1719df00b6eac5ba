/*
 * Holds the admin profile flow layout, a FrameLayout root with a FragmentContainerView child.
 * inflate builds the tree. bind checks that the child exists and otherwise throws an exception
 * carrying its resource name. Only the root is stored.
 */
package io.moj.mobile.android.fleet.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.R;

public final class FragmentAdminProfileFlowBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    private FragmentAdminProfileFlowBinding(@NonNull android.widget.FrameLayout rootView,
            @NonNull androidx.fragment.app.FragmentContainerView fragment) {
        this.rootView = rootView;
    }

    @NonNull
    public android.view.View getRoot() {
        // Returns the same object as rootView, typed as View.
        return getRootFrame();
    }

    @NonNull
    public android.widget.FrameLayout getRootFrame() {
        return rootView;
    }

    @NonNull
    public static FragmentAdminProfileFlowBinding inflate(
            @NonNull android.view.LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdminProfileFlowBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // Passes false so that attaching is left to the branch below. parent must be non-null when
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.fragment_admin_profile_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdminProfileFlowBinding bind(@NonNull android.view.View rootView) {
        int id;
        // A failed lookup breaks out of this block to the shared error path.
        missingId: {
            id = 2131362810;
            androidx.fragment.app.FragmentContainerView fragment = (androidx.fragment.app.FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentAdminProfileFlowBinding((android.widget.FrameLayout) rootView, fragment);
        }
        // Reached only after a failed lookup; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
