/*
 * Holds the handle for the centred toolbar layout rooted at an app bar, and keeps the logo image,
 * toolbar and title. bind() looks up logo_image, logo_subtitle, toolbar and toolbar_title in that
 * order and throws for the first one that is missing, so all four must exist. inflate() creates
 * the tree from layout_toolbar_white_centered and hands it to bind().
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarWhiteCenteredBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Bound from the logo_image id, not from toolbar_logo as in the subtitle toolbar layout.
     */
    @NonNull
    public final ImageView logo;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from toolbar_title, so it lives under the same id as the title in the subtitle toolbar
     * layout.
     */
    @NonNull
    public final TextView title;

    private LayoutToolbarWhiteCenteredBinding(@NonNull AppBarLayout appBar, @NonNull ImageView logo, @NonNull TextView subtitle, @NonNull Toolbar toolbar, @NonNull TextView title) {
        this.appBar = appBar;
        this.logo = logo;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    public View getRoot() {
        return appBar;
    }

    /**
     * @return the root view of this binding typed as a {@link AppBarLayout}.
     */
    @NonNull
    public AppBarLayout getRootView() {
        return appBar;
    }

    @NonNull
    public static LayoutToolbarWhiteCenteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarWhiteCenteredBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // No attachment happens during inflation; addView does it afterwards and fails with a
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toolbar_white_centered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarWhiteCenteredBinding bind(@NonNull View rootView) {
        int id;
        // The lookups follow a fixed order, and id always holds the id being checked. For example,
        // a layout missing both logo_subtitle and toolbar reports logo_subtitle.
        missingId: {
            id = R.id.logo_image;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_image);
            if (logo == null) {
                break missingId;
            }

            id = R.id.logo_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.logo_subtitle);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
            if (title == null) {
                break missingId;
            }

            // The root is cast to AppBarLayout here, so a root of another type throws
            // ClassCastException even when every child exists.
            return new LayoutToolbarWhiteCenteredBinding((AppBarLayout) rootView, logo, subtitle, toolbar, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose message ends with the full resource name
        // of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
