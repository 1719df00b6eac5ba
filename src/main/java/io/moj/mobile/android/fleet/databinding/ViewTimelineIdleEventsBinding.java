/*
 * Binds a layout rooted in a LinearLayout that must contain four TextView children. inflate
 * creates the layout detached, attaches it to the parent on request, and hands the root to bind.
 * bind looks the children up in a fixed order and stops at the first one not found, throwing with
 * that view's resource name. The binding keeps only the root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ViewTimelineIdleEventsBinding {
    public final LinearLayout rootView;

    private ViewTimelineIdleEventsBinding(LinearLayout rootView,
            TextView idleLabel, TextView idleSinceText,
            TextView timelineActionsDate, TextView timelineDate) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewTimelineIdleEventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the layout's own root as the returned view; parent
     * must be non-null when attachToParent is true.
     */
    public static ViewTimelineIdleEventsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558779, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTimelineIdleEventsBinding bind(View rootView) {
        int id;
        // Each step assigns id before its lookup, so after a break id names the first missing
        // view. For example, if the first two views are found and the third is not, the message
        // carries the third id's name.
        missingId: {
            id = 2131362366;
            TextView idleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (idleLabel == null) {
                break missingId;
            }

            id = 2131362506;
            TextView idleSinceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (idleSinceText == null) {
                break missingId;
            }

            id = 2131362526;
            TextView timelineActionsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timelineActionsDate == null) {
                break missingId;
            }

            id = 2131363012;
            TextView timelineDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timelineDate == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast fails if the root is not a
            // LinearLayout.
            return new ViewTimelineIdleEventsBinding((LinearLayout) rootView,
                    idleLabel, idleSinceText, timelineActionsDate, timelineDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
