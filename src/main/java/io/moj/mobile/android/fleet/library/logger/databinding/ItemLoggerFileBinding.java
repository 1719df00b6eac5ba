/*
 * Binds a list-item layout whose ConstraintLayout root must contain an ImageView and a TextView.
 * bind checks that both children exist and throws if either is missing, but the object stores only
 * the root. Callers therefore reach the children through getRoot or getRootView. inflate creates
 * the item detached, can add it to a parent, and then binds it.
 */
package io.moj.mobile.android.fleet.library.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemLoggerFileBinding {
    public final ConstraintLayout rootView;

    private ItemLoggerFileBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
    }

    /**
     * The image is checked before the text, and id tracks which lookup is under way so the error
     * names the first missing child. The root must be a ConstraintLayout for the cast to succeed.
     */
    public static ItemLoggerFileBinding bind(View view) {
        int id = 2131362523;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362523);
        if (imageView != null) {
            id = 2131363252;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363252);
            if (textView != null) {
                return new ItemLoggerFileBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent and no attaching.
     */
    public static ItemLoggerFileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * viewGroup may be null only when attachToParent is false.
     */
    public static ItemLoggerFileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558649, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
