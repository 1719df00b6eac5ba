/*
 * Gives typed access to a trip row whose root is a ConstraintLayout holding text, image,
 * linear-layout and progress widgets. Both inflate overloads build the row from one layout
 * resource with attachToRoot false, add it to the parent by hand if asked, and pass it to bind.
 * bind walks nineteen required children in a fixed nested order and keeps the ID of the current
 * lookup in one local, so a missing child produces a NullPointerException naming exactly that
 * child. Only a fully resolved row reaches the constructor, and getRoot returns its root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

public final class ItemTimelineTripBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; set once from the constructor's rootView argument.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Private, so instances come only from bind, after every child has been found non-null. The
     * same root object arrives twice: as rootView and again as rootLayout.
     */
    private ItemTimelineTripBinding(
            ConstraintLayout rootView,
            ConstraintLayout clTripItem,
            ImageView iconArrowRight,
            TextView textIndexFleet,
            TextView textVinFleet,
            ImageView iconSuccess,
            TextView textDate,
            LinearLayout linearDetails,
            TextView textDetails,
            LinearLayout linearProgress,
            TextView textProgress,
            CircleProgressView tripProgressView,
            TextView textStatus,
            TextView textTripFleet,
            ConstraintLayout rootLayout,
            TextView textStartTime,
            TextView textEndTime,
            ConstraintLayout tripTimeLayout,
            LinearLayout viewGroupDetails,
            TextView textTripStartPlace,
            TextView textTripEndPlace) {
        this.rootLayout = rootView;
    }

    /**
     * Each level looks up one child and descends only if it was found, so the first null ends the
     * walk and control falls through to the throw. A child that exists under the expected ID but
     * has another class fails its cast with ClassCastException instead.
     */
    public static ItemTimelineTripBinding bind(View view) {
        // id is reassigned before every lookup and read only by the error path, so it records
        // which child was being sought when the walk stopped.
        int id = 2131361960;

        // ViewBindings.findChildViewById searches below view, not view itself. It returns null
        // when no descendant carries the ID or when view is not a ViewGroup.
        ConstraintLayout clTripItem = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

        if (clTripItem != null) {
            id = 2131362190;

            ImageView iconArrowRight = (ImageView) ViewBindings.findChildViewById(view, id);

            if (iconArrowRight != null) {
                id = 2131362191;

                TextView textIndexFleet = (TextView) ViewBindings.findChildViewById(view, id);

                if (textIndexFleet != null) {
                    id = 2131362348;

                    TextView textVinFleet = (TextView) ViewBindings.findChildViewById(view, id);

                    if (textVinFleet != null) {
                        id = 2131363062;

                        ImageView iconSuccess = (ImageView) ViewBindings.findChildViewById(view, id);

                        if (iconSuccess != null) {
                            id = 2131363196;

                            TextView textDate = (TextView) ViewBindings.findChildViewById(view, id);

                            if (textDate != null) {
                                id = 2131363351;

                                LinearLayout linearDetails = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                if (linearDetails != null) {
                                    id = 2131363352;

                                    TextView textDetails = (TextView) ViewBindings.findChildViewById(view, id);

                                    if (textDetails != null) {
                                        id = 2131363376;

                                        LinearLayout linearProgress = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                        if (linearProgress != null) {
                                            id = 2131363377;

                                            TextView textProgress = (TextView) ViewBindings.findChildViewById(view, id);

                                            if (textProgress != null) {
                                                id = 2131363378;

                                                // Worked case: if every child up to textProgress
                                                // exists but this one does not, control leaves ten
                                                // enclosing ifs with id still 2131363378. That ID's
                                                // resource name then goes into the exception
                                                // message.
                                                CircleProgressView tripProgressView = (CircleProgressView) ViewBindings.findChildViewById(view, id);

                                                if (tripProgressView != null) {
                                                    id = 2131363379;

                                                    TextView textStatus = (TextView) ViewBindings.findChildViewById(view, id);

                                                    if (textStatus != null) {
                                                        id = 2131363380;

                                                        TextView textTripFleet = (TextView) ViewBindings.findChildViewById(view, id);

                                                        if (textTripFleet != null) {
                                                            // The root is cast only after the first thirteen
                                                            // children are found. A root that is not a
                                                            // ConstraintLayout therefore throws
                                                            // ClassCastException only when those children exist;
                                                            // otherwise the missing-view exception comes first.
                                                            // This one cast value is later passed for both root
                                                            // parameters.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            id = 2131363384;

                                                            TextView textStartTime = (TextView) ViewBindings.findChildViewById(view, id);

                                                            if (textStartTime != null) {
                                                                id = 2131363385;

                                                                TextView textEndTime = (TextView) ViewBindings.findChildViewById(view, id);

                                                                if (textEndTime != null) {
                                                                    id = 2131363386;

                                                                    ConstraintLayout tripTimeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                                    if (tripTimeLayout != null) {
                                                                        id = 2131363387;

                                                                        LinearLayout viewGroupDetails = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                                        if (viewGroupDetails != null) {
                                                                            id = 2131363389;

                                                                            TextView textTripStartPlace = (TextView) ViewBindings.findChildViewById(view, id);

                                                                            if (textTripStartPlace != null) {
                                                                                id = 2131363395;

                                                                                TextView textTripEndPlace = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                if (textTripEndPlace != null) {
                                                                                    // Arguments follow the lookup order, with the root
                                                                                    // placed first and again between textTripFleet and
                                                                                    // textStartTime, matching the constructor's
                                                                                    // parameters slot for slot. Many slots are
                                                                                    // TextViews, so reordering either side still
                                                                                    // compiles and quietly swaps views.
                                                                                    return new ItemTimelineTripBinding(
                                                                                            constraintLayout,
                                                                                            clTripItem,
                                                                                            iconArrowRight,
                                                                                            textIndexFleet,
                                                                                            textVinFleet,
                                                                                            iconSuccess,
                                                                                            textDate,
                                                                                            linearDetails,
                                                                                            textDetails,
                                                                                            linearProgress,
                                                                                            textProgress,
                                                                                            tripProgressView,
                                                                                            textStatus,
                                                                                            textTripFleet,
                                                                                            constraintLayout,
                                                                                            textStartTime,
                                                                                            textEndTime,
                                                                                            tripTimeLayout,
                                                                                            viewGroupDetails,
                                                                                            textTripStartPlace,
                                                                                            textTripEndPlace);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package-qualified name and itself throws Resources.NotFoundException if the ID is
        // unknown.
        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ItemTimelineTripBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not build layout params for the root, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemTimelineTripBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row itself rather than the parent; the
        // parent, when given, only supplies layout params here.
        View root = inflater.inflate(2131558669, parent, false);

        if (attachToParent) {
            // Attaching by hand keeps the return value as the row; a true flag with a null parent
            // throws a NullPointerException.
            parent.addView(root);
        }

        // Every inflate path ends here, so an inflated layout that lacks a child fails
        // immediately.
        return bind(root);
    }
}
