/*
 * Resolves a vehicle trip row with a ConstraintLayout root into typed references through the same
 * inflate-then-bind path as the other row bindings. bind checks thirteen required children in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. Only when all are present does it build the binding around the root.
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

public final class ItemTimelineVehicleTripBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; set once from the constructor's rootView argument.
     */
    public final ConstraintLayout rootLayout;

    private ItemTimelineVehicleTripBinding(
            ConstraintLayout rootView,
            ConstraintLayout clTripItem,
            ImageView iconArrowRight,
            TextView textIndexFleet,
            TextView textVinFleet,
            TextView textLabel,
            ImageView iconSuccess,
            TextView textDate,
            TextView textDetails,
            TextView textProgress,
            ConstraintLayout rootLayout,
            TextView textStartTime,
            TextView textEndTime,
            TextView boldStartPointWell,
            TextView textStartPointWell) {
        this.rootLayout = rootView;
    }

    /**
     * Uses the same nested-guard walk as ItemTimelineTripBinding.bind, with its own list of IDs.
     * id holds the ID currently being sought, so the error names the first absent child. A present
     * view of the wrong class fails its cast with ClassCastException.
     */
    public static ItemTimelineVehicleTripBinding bind(View view) {
        int id = 2131361960;

        ConstraintLayout clTripItem = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

        if (clTripItem != null) {
            id = 2131362190;

            ImageView iconArrowRight = (ImageView) ViewBindings.findChildViewById(view, id);

            if (iconArrowRight != null) {
                id = 2131362191;

                TextView textIndexFleet = (TextView) ViewBindings.findChildViewById(view, id);

                if (textIndexFleet != null) {
                    id = 2131362291;

                    TextView textVinFleet = (TextView) ViewBindings.findChildViewById(view, id);

                    if (textVinFleet != null) {
                        id = 2131362348;

                        TextView textLabel = (TextView) ViewBindings.findChildViewById(view, id);

                        if (textLabel != null) {
                            id = 2131363062;

                            ImageView iconSuccess = (ImageView) ViewBindings.findChildViewById(view, id);

                            if (iconSuccess != null) {
                                id = 2131363196;

                                TextView textDate = (TextView) ViewBindings.findChildViewById(view, id);

                                if (textDate != null) {
                                    id = 2131363377;

                                    // Worked case: if the first seven children are found but this
                                    // one is not, control leaves seven enclosing ifs with id equal
                                    // to 2131363377. That ID's name is then reported.
                                    TextView textDetails = (TextView) ViewBindings.findChildViewById(view, id);

                                    if (textDetails != null) {
                                        id = 2131363379;

                                        TextView textProgress = (TextView) ViewBindings.findChildViewById(view, id);

                                        if (textProgress != null) {
                                            // The root is cast only after nine children have been
                                            // found, so a non-ConstraintLayout root throws
                                            // ClassCastException only when those nine exist. The
                                            // result is passed for both root parameters.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            id = 2131363385;

                                            TextView textStartTime = (TextView) ViewBindings.findChildViewById(view, id);

                                            if (textStartTime != null) {
                                                id = 2131363395;

                                                TextView textEndTime = (TextView) ViewBindings.findChildViewById(view, id);

                                                if (textEndTime != null) {
                                                    id = 2131363399;

                                                    TextView boldStartPointWell = (TextView) ViewBindings.findChildViewById(view, id);

                                                    if (boldStartPointWell != null) {
                                                        id = 2131363400;

                                                        TextView textStartPointWell = (TextView) ViewBindings.findChildViewById(view, id);

                                                        if (textStartPointWell != null) {
                                                            // Argument order must match the constructor's
                                                            // parameter order slot for slot. Most slots are
                                                            // TextViews, so a swap still compiles and mislabels
                                                            // views.
                                                            return new ItemTimelineVehicleTripBinding(constraintLayout, clTripItem, iconArrowRight, textIndexFleet, textVinFleet, textLabel, iconSuccess, textDate, textDetails, textProgress, constraintLayout, textStartTime, textEndTime, boldStartPointWell, textStartPointWell);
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

        // getResourceName throws Resources.NotFoundException itself if the ID is not known to
        // these resources.
        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ItemTimelineVehicleTripBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no layout params.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemTimelineVehicleTripBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row rather than the parent.
        View root = inflater.inflate(2131558670, parent, false);

        if (attachToParent) {
            // With a true flag and a null parent, this throws a NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
