/*
 * Holds the handle for the centred toolbar layout with a subtitle, rooted at an app bar, and keeps
 * the app bar and the toolbar. bind() requires the toolbar, toolbar_logo, toolbar_subtitle and
 * toolbar_title children, looks them up by id in that order, and throws naming the first one that
 * is missing. inflate() creates the tree from layout_toolbar_subtitle_white_centered and binds it.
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

public final class LayoutToolbarSubtitleWhiteCenteredBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found by the toolbar id inside the app bar, not taken from the root itself.
     */
    @NonNull
    public final Toolbar toolbar;

    private LayoutToolbarSubtitleWhiteCenteredBinding(@NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull ImageView logo, @NonNull TextView subtitle, @NonNull TextView title) {
        this.appBar = appBar;
        this.toolbar = toolbar;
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
        // Returns the same object as getRoot(), typed as AppBarLayout.
        return appBar;
    }

    @NonNull
    public static LayoutToolbarSubtitleWhiteCenteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarSubtitleWhiteCenteredBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only provides layout parameters; when
        // attachToParent is true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_toolbar_subtitle_white_centered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarSubtitleWhiteCenteredBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the thrown message names the first absent view.
        // With toolbar_logo and toolbar_title both missing, it names toolbar_logo.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_logo);
            if (logo == null) {
                break missingId;
            }

            id = R.id.toolbar_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_subtitle);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
            if (title == null) {
                break missingId;
            }

            // The root is cast to AppBarLayout only after all children are found, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new LayoutToolbarSubtitleWhiteCenteredBinding((AppBarLayout) rootView, toolbar, logo, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is in package:type/name form and is appended to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
