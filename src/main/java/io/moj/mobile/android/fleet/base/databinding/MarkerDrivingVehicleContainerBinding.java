/*
 * Binds the marker_driving_vehicle_container layout to a typed object whose only kept reference is
 * its ConstraintLayout root. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the result to bind. bind looks up six required child
 * views in a fixed order and throws with the missing view's resource name if any is absent.
 * Callers reach the inflated tree through getRoot or the public rootView field.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class MarkerDrivingVehicleContainerBinding implements ViewBinding {
    /**
     * The same object getRoot returns; it is set once in the constructor and never replaced.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind checks all six child views for presence and passes them in, but only the root is
     * stored, so an instance exposes no child directly.
     */
    private MarkerDrivingVehicleContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerGuideStart, @NonNull FrameLayout markerImageWrapper,
            @NonNull Guideline left50Horizontal, @NonNull ImageView markerImage,
            @NonNull Guideline right50Horizontal, @NonNull Guideline top50Vertical) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkerDrivingVehicleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is inflated without a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerDrivingVehicleContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the parent only supplies layout params
        // here, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.marker_driving_vehicle_container, parent, false);
        // A true flag with a null parent throws NullPointerException from addView before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerDrivingVehicleContainerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block with id still naming the view that
        // was not found; only a full pass of all six checks reaches the return.
        missingId: {
            id = R.id.center_guide_start;
            Guideline centerGuideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (centerGuideStart == null) {
                break missingId;
            }

            id = R.id.marker_image_wrapper;
            FrameLayout markerImageWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (markerImageWrapper == null) {
                break missingId;
            }

            id = R.id.left_50_horizontal;
            Guideline left50Horizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (left50Horizontal == null) {
                break missingId;
            }

            id = R.id.marker_image;
            ImageView markerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (markerImage == null) {
                break missingId;
            }

            id = R.id.right_50_horizontal;
            Guideline right50Horizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (right50Horizontal == null) {
                break missingId;
            }

            id = R.id.top_50_vertical;
            Guideline top50Vertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (top50Vertical == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new MarkerDrivingVehicleContainerBinding((ConstraintLayout) rootView,
                    centerGuideStart, markerImageWrapper, left50Horizontal, markerImage,
                    right50Horizontal, top50Vertical);
        }
        // Example: if marker_image is absent, id holds R.id.marker_image and the message ends with
        // that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
