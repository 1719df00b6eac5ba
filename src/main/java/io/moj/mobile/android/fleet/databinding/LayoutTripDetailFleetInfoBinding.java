/*
 * Gives typed access to a trip-detail block with a ConstraintLayout root. Its children are an
 * image, a progress widget and five text views. Both inflate overloads build the block from one
 * layout resource and pass it to bind, which checks the seven children in a fixed nested order and
 * throws a NullPointerException naming the first one missing. Only a block with every child
 * present reaches the constructor.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

public final class LayoutTripDetailFleetInfoBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; set once from the constructor's rootView argument.
     */
    public final ConstraintLayout rootLayout;

    private LayoutTripDetailFleetInfoBinding(
            ConstraintLayout rootView,
            ImageView icon,
            CircleProgressView circleProgressView,
            TextView textPlanBoxTitle,
            TextView textPlanBoxPrice,
            TextView textDetailStatus,
            TextView textEndTime,
            TextView textEndDate) {
        this.rootLayout = rootView;
    }

    /**
     * id is reassigned before each lookup and read only on the error path, so the exception names
     * the child that was missing. A view found under an expected ID but of another class fails its
     * cast with ClassCastException instead.
     */
    public static LayoutTripDetailFleetInfoBinding bind(View view) {
        int id = 2131362123;

        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);

        if (icon != null) {
            id = 2131362125;

            CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(view, id);

            if (circleProgressView != null) {
                id = 2131362346;

                TextView textPlanBoxTitle = (TextView) ViewBindings.findChildViewById(view, id);

                if (textPlanBoxTitle != null) {
                    id = 2131362463;

                    TextView textPlanBoxPrice = (TextView) ViewBindings.findChildViewById(view, id);

                    if (textPlanBoxPrice != null) {
                        id = 2131363195;

                        TextView textDetailStatus = (TextView) ViewBindings.findChildViewById(view, id);

                        // Worked case: if icon, circleProgressView and the two plan-box views
                        // exist but this one does not, control leaves four enclosing ifs with id
                        // 2131363195, and that ID's name is reported.
                        if (textDetailStatus != null) {
                            id = 2131363388;

                            TextView textEndTime = (TextView) ViewBindings.findChildViewById(view, id);

                            if (textEndTime != null) {
                                id = 2131363451;

                                TextView textEndDate = (TextView) ViewBindings.findChildViewById(view, id);

                                if (textEndDate != null) {
                                    // The root is cast only once all seven children exist, so a
                                    // non-ConstraintLayout root throws ClassCastException only in
                                    // that case. The five TextView slots share a type, so
                                    // reordering them still compiles.
                                    return new LayoutTripDetailFleetInfoBinding((ConstraintLayout) view, icon, circleProgressView, textPlanBoxTitle, textPlanBoxPrice, textDetailStatus, textEndTime, textEndDate);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName throws Resources.NotFoundException itself if the ID is unknown to these
        // resources.
        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static LayoutTripDetailFleetInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no layout params.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static LayoutTripDetailFleetInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the block rather than the parent.
        View root = inflater.inflate(2131558686, parent, false);

        if (attachToParent) {
            // With a true flag and a null parent, this throws a NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
