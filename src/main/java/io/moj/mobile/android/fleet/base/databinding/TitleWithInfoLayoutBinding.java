/*
 * Binds title_with_info_layout to an object that keeps only its ConstraintLayout root. inflate
 * creates the layout without attaching it, may add it to a parent, and hands it to bind. bind
 * requires five child views, found by id in a fixed order, and treats the root itself as the info
 * container. The first missing child ends binding with a NullPointerException carrying that
 * child's resource name.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class TitleWithInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * infoContainer is the same object as rootView, as bind passes the cast root for both.
     */
    private TitleWithInfoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView info, @NonNull View infoClicker,
            @NonNull ConstraintLayout infoContainer, @NonNull View infoIcon,
            @NonNull FrameLayout infoIconWrapper, @NonNull TextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleWithInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleWithInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_with_info_layout, parent, false);
        // When true, parent must be non-null; the view is added after inflation with the layout
        // params that inflation derived from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleWithInfoLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The labelled block lets every failed check share one throw at the end, reporting
        // whichever id was assigned last.
        missingId: {
            id = R.id.info;
            TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info_clicker;
            // Kept as a plain View, so any view type with this id passes the presence check.
            View infoClicker = ViewBindings.findChildViewById(rootView, id);
            if (infoClicker == null) {
                break missingId;
            }

            // Not looked up by id: the container is the root view itself, so no id is assigned for
            // it and it cannot cause the missing-view error.
            ConstraintLayout infoContainer = (ConstraintLayout) rootView;

            id = R.id.info_icon;
            View infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.info_icon_wrapper;
            FrameLayout infoIconWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoIconWrapper == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five looked-up children were found.
            return new TitleWithInfoLayoutBinding((ConstraintLayout) rootView, info, infoClicker,
                    infoContainer, infoIcon, infoIconWrapper, title);
        }
        // The name comes from the last id assigned; for a missing title it is the title id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
