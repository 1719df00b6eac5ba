/*
 * Holds direct references to the views of the fragment_install_instructions layout. Both inflate
 * overloads end in bind, which looks up six views by id in a fixed order. It builds the binding
 * only when all six are present; otherwise it throws a NullPointerException that names the first
 * missing id. Only the root, toolbar binding, recycler view and action button are kept in fields.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

public final class FragmentInstallInstructionsBinding {
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final LayoutToolbarWhiteCenteredBinding toolbarBinding;
    public final CoordinatorLayout rootLayout;

    /**
     * Called only from bind, so every argument is non-null; imageView, scrollViewInstructions and
     * messageView get no field but must still exist in the layout.
     */
    private FragmentInstallInstructionsBinding(CoordinatorLayout rootLayout1, LayoutToolbarWhiteCenteredBinding toolbarBinding, ImageView imageView, RecyclerView recyclerView, Button actionButton,
                                               NestedScrollView scrollViewInstructions, TextView messageView) {
        this.rootLayout = rootLayout1;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    public CoordinatorLayout getRoot() { return rootLayout; }

    public static FragmentInstallInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInstallInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root comes back. When given, parent
        // only shapes the layout params until addView below, which needs a non-null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_install_instructions, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentInstallInstructionsBinding bind(View rootView) {
        // id tracks the lookup in progress, so the final exception names the view that was not
        // found; for example, a missing scrollViewInstructions leaves id set to it.
        int id = R.id.toolbar_layout;
        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
        if (toolbar != null) {
            LayoutToolbarWhiteCenteredBinding toolbarBinding = LayoutToolbarWhiteCenteredBinding.bind(toolbar);
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.actionButton;
                    // The id here is actionButton, while the recycler view above uses
                    // recycler_view; a layout id that differs from the one named here makes this
                    // lookup fail.
                    Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.actionButton);
                    if (actionButton != null) {
                        id = R.id.scrollViewInstructions;
                        NestedScrollView scrollViewInstructions = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollViewInstructions);
                        if (scrollViewInstructions != null) {
                            id = R.id.messageView;
                            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageView);
                            if (messageView != null) {
                                // The root is cast last, so a root that is not a CoordinatorLayout
                                // throws ClassCastException only after all children were found.
                                return new FragmentInstallInstructionsBinding((CoordinatorLayout) rootView,
                                        toolbarBinding, imageView, recyclerView, actionButton, scrollViewInstructions, messageView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
