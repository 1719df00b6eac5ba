/*
 * View binding for the side menu dot badge layout, which has one required child of any View type.
 * inflate() creates the layout and hands it to bind(). bind() fails fast if that child is absent
 * and otherwise keeps only the root LinearLayout.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

public final class ActionLayoutSideMenuDotBadgeBinding {
    public final LinearLayout rootView;

    private ActionLayoutSideMenuDotBadgeBinding(LinearLayout linearLayout, View view) {
        this.rootView = linearLayout;
    }

    public static ActionLayoutSideMenuDotBadgeBinding bind(View view) {
        // The child is looked up as a plain View, so any widget type with this ID passes the
        // check.
        View badgeView = ViewBindings.findChildViewById(view, 2131362039);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362039)));
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ActionLayoutSideMenuDotBadgeBinding((LinearLayout) view, badgeView);
    }

    public static ActionLayoutSideMenuDotBadgeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActionLayoutSideMenuDotBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by hand, so a true attachToParent with a null viewGroup fails in
        // addView.
        View inflate = layoutInflater.inflate(R.layout.action_layout_side_menu_dot_badge, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
