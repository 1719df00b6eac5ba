/*
 * View binding for the side menu count badge layout. inflate() builds the layout from its
 * resource, attaches it to a parent if asked, and passes it to bind(). bind() checks that the
 * required text child exists and wraps the root LinearLayout. Only the root is kept.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

public final class ActionLayoutSideMenuCountBadgeBinding {
    public final LinearLayout rootView;

    private ActionLayoutSideMenuCountBadgeBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
    }

    public static ActionLayoutSideMenuCountBadgeBinding bind(View view) {
        // findChildViewById searches the root's descendants, so a null result means the layout has
        // no child with this ID.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362039);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362039)));
        }
        // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
        return new ActionLayoutSideMenuCountBadgeBinding((LinearLayout) view, textView);
    }

    public static ActionLayoutSideMenuCountBadgeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActionLayoutSideMenuCountBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand only when attachToParent
        // is true; that path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.action_layout_side_menu_count_badge, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
