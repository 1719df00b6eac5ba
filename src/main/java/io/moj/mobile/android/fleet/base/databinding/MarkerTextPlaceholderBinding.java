/*
 * Binds the marker_text_placeholder layout to an object that keeps only its ConstraintLayout root.
 * Inflation goes through inflate, which creates the layout detached, may add it to a given parent,
 * and then calls bind. bind confirms that four guidelines, an image and a text view are all
 * present, checking them in a fixed order. The first one missing ends the checks with a
 * NullPointerException that names it.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class MarkerTextPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The text and image views are required by bind, yet no field holds them, so callers must find
     * them again through the root.
     */
    private MarkerTextPlaceholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerGuideStart, @NonNull Guideline left50Horizontal,
            @NonNull ImageView markerImage, @NonNull Guideline right50Horizontal,
            @NonNull TextView text, @NonNull Guideline top50Vertical) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkerTextPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no container layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerTextPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the same path serves both flag values and bind always
        // gets the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.marker_text_placeholder, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerTextPlaceholderBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // id is overwritten before every lookup, so after a break it holds exactly the id whose
        // view was null.
        missingId: {
            id = R.id.center_guide_start;
            Guideline centerGuideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (centerGuideStart == null) {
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

            // The lookup uses the id alone; a view with this id that is not a TextView fails the
            // cast with ClassCastException rather than reaching the missing-view message.
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.top_50_vertical;
            Guideline top50Vertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (top50Vertical == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new MarkerTextPlaceholderBinding((ConstraintLayout) rootView, centerGuideStart,
                    left50Horizontal, markerImage, right50Horizontal, text, top50Vertical);
        }
        // getResourceName turns the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
