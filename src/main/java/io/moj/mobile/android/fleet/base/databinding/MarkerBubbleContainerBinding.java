/*
 * Holds the handle for the marker bubble layout: a constraint root with a content frame, a content
 * image and four guidelines. bind() requires all six children, looks them up by id in a fixed
 * order, and throws naming the first one that is absent; the returned object keeps only the root.
 * inflate() creates the tree from marker_bubble_container and passes it to bind().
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

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class MarkerBubbleContainerBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private MarkerBubbleContainerBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline firstGuideline, @NonNull FrameLayout bubbleFrame, @NonNull Guideline secondGuideline, @NonNull ImageView bubbleImage, @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline) {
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
    public static MarkerBubbleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerBubbleContainerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view only when asked, so a null parent is
        // fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.marker_bubble_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerBubbleContainerBinding bind(@NonNull View rootView) {
        int id;
        // content_bottom is checked first and content_top last. With content_image and content_top
        // both missing, the message names content_image, because the check stops at the first gap.
        missingId: {
            id = R.id.content_bottom;
            Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_bottom);
            if (firstGuideline == null) {
                break missingId;
            }

            id = R.id.content_frame;
            // content_frame must be a FrameLayout; a view of another type under that id throws
            // ClassCastException.
            FrameLayout bubbleFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_frame);
            if (bubbleFrame == null) {
                break missingId;
            }

            id = R.id.content_left;
            Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_left);
            if (secondGuideline == null) {
                break missingId;
            }

            id = R.id.content_image;
            ImageView bubbleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.content_image);
            if (bubbleImage == null) {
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

            // The root is cast to ConstraintLayout after all six lookups succeed; a root of
            // another type throws ClassCastException here.
            return new MarkerBubbleContainerBinding((ConstraintLayout) rootView, firstGuideline, bubbleFrame, secondGuideline, bubbleImage, thirdGuideline, fourthGuideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the id that stopped the lookups, in package:type/name form, inside a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
