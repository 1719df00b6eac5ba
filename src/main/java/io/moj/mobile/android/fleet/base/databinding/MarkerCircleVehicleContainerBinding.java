/*
 * Holds the handle for the circular vehicle marker layout: a constraint root with a content frame,
 * a content image and four guidelines. bind() requires all six children, looks them up by id in a
 * fixed order, and throws with the resource name of the first one missing; the returned object
 * keeps only the root. inflate() creates the tree from marker_circle_vehicle_container and passes
 * it to bind().
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class MarkerCircleVehicleContainerBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private MarkerCircleVehicleContainerBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline firstGuideline, @NonNull FrameLayout vehicleFrame, @NonNull Guideline secondGuideline, @NonNull AppCompatImageView vehicleImage, @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline) {
        this.rootLayout = rootLayout;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    public View getRoot() {
        // Returns the constraint root, which is the only view this object keeps.
        return rootLayout;
    }

    /**
     * @return the root view of this binding typed as a {@link ConstraintLayout}.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootLayout;
    }

    @NonNull
    public static MarkerCircleVehicleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerCircleVehicleContainerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the view is added to parent only through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.marker_circle_vehicle_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerCircleVehicleContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that the error names the first absent view;
            // content_bottom is checked first and content_top last.
            id = R.id.content_bottom;
            Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_bottom);
            if (firstGuideline == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout vehicleFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_frame);
            if (vehicleFrame == null) {
                break missingId;
            }

            id = R.id.content_left;
            Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_left);
            if (secondGuideline == null) {
                break missingId;
            }

            id = R.id.content_image;
            // content_image must be an AppCompatImageView here; a view with that id that is not
            // one throws ClassCastException.
            AppCompatImageView vehicleImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.content_image);
            if (vehicleImage == null) {
                break missingId;
            }

            id = R.id.content_right;
            Guideline thirdGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_right);
            if (thirdGuideline == null) {
                break missingId;
            }

            id = R.id.content_top;
            Guideline fourthGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_top);
            if (fourthGuideline == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after every child is found; a different
            // root type throws ClassCastException here.
            return new MarkerCircleVehicleContainerBinding((ConstraintLayout) rootView, firstGuideline, vehicleFrame, secondGuideline, vehicleImage, thirdGuideline, fourthGuideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without content_top passes the first five checks and ends here
        // with a message naming content_top.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
