/*
 * Holds the admin about layout, whose root is a FrameLayout. inflate builds the view tree and
 * hands it to bind. bind requires a FragmentContainerView child and throws if it is absent. Only
 * the root is kept as a field.
 */
package io.moj.mobile.android.fleet.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.R;

public final class FragmentAdminAboutBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    private FragmentAdminAboutBinding(@NonNull android.widget.FrameLayout rootView,
            @NonNull androidx.fragment.app.FragmentContainerView fragment) {
        this.rootView = rootView;
    }

    @NonNull
    public android.view.View getRoot() {
        return getRootFrame();
    }

    @NonNull
    public android.widget.FrameLayout getRootFrame() {
        return rootView;
    }

    @NonNull
    public static FragmentAdminAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdminAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes false so that the parent only supplies layout params; adding the view is left to
        // the branch below. parent must be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.fragment_admin_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdminAboutBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to one shared error path that names
        // the missing ID.
        missingId: {
            id = 2131362474;
            androidx.fragment.app.FragmentContainerView fragment = (androidx.fragment.app.FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentAdminAboutBinding((android.widget.FrameLayout) rootView, fragment);
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
