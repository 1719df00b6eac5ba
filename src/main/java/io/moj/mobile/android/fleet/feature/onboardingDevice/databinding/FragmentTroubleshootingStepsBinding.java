/*
 * Binds a troubleshooting-steps screen layout to typed view references. inflate builds the layout
 * and then hands its root to bind, which looks up thirteen child views by id in a fixed order and
 * throws if any is absent. The constructor is private, so every instance comes from a bind call in
 * which all lookups succeeded.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTroubleshootingStepsBinding {

    public final CoordinatorLayout rootView;

    /**
     * Binding for the included toolbar layout, built from the view found under v_toolbar.
     */
    public final LayoutToolbarWhiteCenteredBinding toolbar;

    public final ConstraintLayout stepsLayout;

    public final RecyclerView stepsList;

    public final TextView stepsHeader;

    public final ConstraintLayout footerLayout;

    public final TextView bodyText;

    public final Button retryButton;

    private FragmentTroubleshootingStepsBinding(CoordinatorLayout rootView,
            LayoutToolbarWhiteCenteredBinding toolbar, ImageView background,
            NestedScrollView stepsScroll, ConstraintLayout stepsLayout,
            RecyclerView stepsList, TextView headerText, TextView stepsHeader,
            View headerTopDivider, ConstraintLayout footerLayout,
            TextView bodyText, TextView footerText, View footerTopDivider,
            Button retryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.stepsLayout = stepsLayout;
        this.stepsList = stepsList;
        this.stepsHeader = stepsHeader;
        this.footerLayout = footerLayout;
        this.bodyText = bodyText;
        this.retryButton = retryButton;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentTroubleshootingStepsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without parent-supplied layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentTroubleshootingStepsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the view by hand, so bind receives
        // the layout root rather than the parent. The parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_troubleshooting_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTroubleshootingStepsBinding bind(View rootView) {
        int id;
        // Each step sets id before its search, so breaking out of this labeled block leaves id
        // naming the first view that was not found; ids after it are never checked.
        missingId: {
            id = R.id.v_toolbar;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when it is absent.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its own binding type is created from the found
            // view.
            LayoutToolbarWhiteCenteredBinding binding_toolbar = LayoutToolbarWhiteCenteredBinding.bind(toolbar);

            id = R.id.third_image;
            ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.onb_content_scroll;
            NestedScrollView stepsScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (stepsScroll == null) {
                break missingId;
            }

            id = R.id.onb_steps_layout;
            ConstraintLayout stepsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (stepsLayout == null) {
                break missingId;
            }

            id = R.id.onb_steps_list;
            RecyclerView stepsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (stepsList == null) {
                break missingId;
            }

            id = R.id.onb_steps_title;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.onb_steps_header;
            TextView stepsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepsHeader == null) {
                break missingId;
            }

            id = R.id.onb_header_divider;
            View headerTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerTopDivider == null) {
                break missingId;
            }

            id = R.id.onb_support_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.onb_support_body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.onb_support_footer;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.onb_footer_divider;
            View footerTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerTopDivider == null) {
                break missingId;
            }

            id = R.id.onb_retry_button;
            Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast requires the layout root to
            // be a CoordinatorLayout.
            return new FragmentTroubleshootingStepsBinding((CoordinatorLayout) rootView, binding_toolbar,
                    background, stepsScroll, stepsLayout, stepsList, headerText, stepsHeader, headerTopDivider,
                    footerLayout, bodyText, footerText, footerTopDivider, retryButton);
        }
        // Turns the numeric id into its resource name so the message names the missing view; for
        // example, a missing retry button reports a name ending in onb_retry_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
