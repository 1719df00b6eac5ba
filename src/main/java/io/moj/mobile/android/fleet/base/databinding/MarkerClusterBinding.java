/*
 * Holds the handle for the marker cluster layout: a constraint root with a count text, a content
 * image and four guidelines. bind() requires all six children, looks them up by id in a fixed
 * order, and throws naming the first one that is absent; the returned object keeps only the root.
 * inflate() creates the tree from marker_cluster and passes it to bind().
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

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class MarkerClusterBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private MarkerClusterBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline firstGuideline, @NonNull TextView clusterCount, @NonNull Guideline secondGuideline, @NonNull ImageView clusterImage, @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline) {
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
    public static MarkerClusterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerClusterBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.marker_cluster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerClusterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order runs from content_bottom to content_top, and id always holds the id
            // being checked, so the error names the first gap.
            id = R.id.content_bottom;
            Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_bottom);
            if (firstGuideline == null) {
                break missingId;
            }

            id = R.id.content_count;
            // content_count must be a TextView. A layout that has content_frame where this one has
            // content_count fails here with content_count in the message.
            TextView clusterCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.content_count);
            if (clusterCount == null) {
                break missingId;
            }

            id = R.id.content_left;
            Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.content_left);
            if (secondGuideline == null) {
                break missingId;
            }

            id = R.id.content_image;
            ImageView clusterImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.content_image);
            if (clusterImage == null) {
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

            // The root is cast to ConstraintLayout only after all six children are found; a root
            // of another type throws ClassCastException.
            return new MarkerClusterBinding((ConstraintLayout) rootView, firstGuideline, clusterCount, secondGuideline, clusterImage, thirdGuideline, fourthGuideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the full resource name of the missing id appended
        // to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
