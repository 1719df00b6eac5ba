/*
 * View-binding holder for item_car_image_color. bind checks that two required child IDs exist
 * under the root and wraps the root ConstraintLayout, and inflate creates the layout and then runs
 * bind. Only the root is kept; the child views are checked for presence but not stored.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.moj.mobile.android.fleet.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCarImageColorBinding {
    @NonNull
    public final ConstraintLayout root;

    private ItemCarImageColorBinding(@NonNull ConstraintLayout rootView, @NonNull View view, @NonNull ConstraintLayout productImageBackground, @NonNull View productImageForeground) {
        this.root = rootView;
    }

    @NonNull
    public static ItemCarImageColorBinding bind(@NonNull View rootView) {
        // id tracks the lookup being tried, so the exception names whichever required child was
        // missing: the background if the first lookup fails, otherwise the foreground.
        int id = R.id.productImageBackground;
        View view = ViewBindings.findChildViewById(rootView, R.id.productImageBackground);
        if (view != null) {
            // The root itself is cast, so binding a view that is not a ConstraintLayout fails with
            // ClassCastException before the second lookup.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            View productImageForeground = ViewBindings.findChildViewById(rootView, R.id.productImageForeground);
            if (productImageForeground != null) {
                return new ItemCarImageColorBinding(constraintLayout, view, constraintLayout, productImageForeground);
            }
            id = R.id.productImageForeground;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCarImageColorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemCarImageColorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // Inflates with attachToRoot false so the parent still supplies layout params, then
        // attaches by hand. Passing true with a null viewRoot throws at addView.
        View inflate = layoutInflater.inflate(R.layout.item_car_image_color, viewRoot, false);
        if (attachToRoot) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }
}
