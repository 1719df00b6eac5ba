/*
 * View binding for a layout whose root is a FrameLayout holding a FragmentContainerView child.
 * inflate always inflates detached and adds the root to the parent itself when asked. bind then
 * looks up the required child and throws if it is absent; the resulting binding keeps only the
 * root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentDriverAboutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    private FragmentDriverAboutBinding(@NonNull FrameLayout rootLayout,
            @NonNull FragmentContainerView settingsRootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDriverAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDriverAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs for its FrameLayout cast; attaching is then done by hand, which
        // requires a non-null parent.
        View root = inflater.inflate(2131558513, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDriverAboutBinding bind(@NonNull View rootView) {
        FragmentContainerView settingsRootLayout = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362474);
        if (settingsRootLayout == null) {
            // The exception message names the missing view by the resource name that
            // getResourceName resolves from the same id used in the lookup.
            String missingId = rootView.getResources().getResourceName(2131362474);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentDriverAboutBinding((FrameLayout) rootView, settingsRootLayout);
    }
}
