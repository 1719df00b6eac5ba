/*
 * Wraps the page_image layout, whose root is itself an ImageView, so the binding holds that single
 * view and looks up no children. inflate creates the view detached, may add it to a parent, and
 * then calls bind.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.base.R;

public final class PageImageBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    /**
     * The root ImageView is the whole layout; no child views are involved.
     */
    private PageImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PageImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageImageBinding bind(@NonNull View rootView) {
        // An explicit null check, since this bind does no child lookup that would otherwise fail
        // on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root element to be an ImageView; any other root throws
        // ClassCastException.
        return new PageImageBinding((ImageView) rootView);
    }
}
