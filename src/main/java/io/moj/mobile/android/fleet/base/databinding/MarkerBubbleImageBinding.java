/*
 * Wraps a layout whose root is itself an ImageView, so there are no children to look up. bind()
 * only checks for null and casts, and inflate() creates the view from marker_bubble_image and
 * binds it.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.moj.mobile.android.fleet.base.R;

public final class MarkerBubbleImageBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final ImageView rootImage;

    private MarkerBubbleImageBinding(@NonNull ImageView rootImage, @NonNull ImageView root) {
        this.rootImage = rootImage;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    public View getRoot() {
        return rootImage;
    }

    /**
     * @return the root view of this binding typed as a {@link ImageView}.
     */
    @NonNull
    public ImageView getRootView() {
        return rootImage;
    }

    @NonNull
    public static MarkerBubbleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerBubbleImageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; addView below does so only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.marker_bubble_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerBubbleImageBinding bind(@NonNull View rootView) {
        // This explicit null check is the only validation, because no child lookup could fail
        // first; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException.
        ImageView root = (ImageView) rootView;
        // The same view fills both constructor parameters.
        return new MarkerBubbleImageBinding(root, root);
    }
}
