/*
 * Binds a layout rooted in a ConstraintLayout that must contain a CircleProgressView, a Guideline
 * and two TextViews. inflate creates it detached, adds it to the parent only if asked, and passes
 * the root to bind. bind checks the four children in a fixed order and throws on the first one it
 * cannot find, naming it by resource name. The returned binding holds just the root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

public final class ViewTimelineVehicleInfoBinding {
    public final ConstraintLayout rootView;

    private ViewTimelineVehicleInfoBinding(ConstraintLayout rootView,
            CircleProgressView circleProgressBottom, Guideline guideLineStart11p,
            TextView percentage, TextView textGoal) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewTimelineVehicleInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attachToRoot false so bind sees the layout root; parent must be non-null when
     * attachToParent is true.
     */
    public static ViewTimelineVehicleInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558780, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTimelineVehicleInfoBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so an early exit leaves it set to the failing view's
        // id.
        missingId: {
            id = 2131362292;
            // findChildViewById searches below rootView; a view that has the id but is of another
            // type fails at the cast, not at the null check.
            CircleProgressView circleProgressBottom = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
            if (circleProgressBottom == null) {
                break missingId;
            }

            id = 2131362502;
            Guideline guideLineStart11p = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineStart11p == null) {
                break missingId;
            }

            id = 2131363398;
            TextView percentage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            id = 2131363401;
            TextView textGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textGoal == null) {
                break missingId;
            }

            // Reached only after all four lookups return views; the cast fails if the root is not
            // a ConstraintLayout.
            return new ViewTimelineVehicleInfoBinding((ConstraintLayout) rootView,
                    circleProgressBottom, guideLineStart11p, percentage, textGoal);
        }
        // The message uses the resource name rather than the raw id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
