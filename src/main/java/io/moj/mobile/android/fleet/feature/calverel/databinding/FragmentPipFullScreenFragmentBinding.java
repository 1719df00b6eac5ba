/*
 * Inflates R.layout.fragment_pip_full_screen_fragment and binds its single required child, the
 * player view, under a ConstraintLayout root. A missing player view gives a NullPointerException
 * that names its id, and a root of another type gives a ClassCastException.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView;
import io.moj.mobile.android.fleet.feature.calverel.R;

public final class FragmentPipFullScreenFragmentBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.pipPlayerView, not under an id matching the field name.
     */
    @NonNull
    public final PictureInPicturePlayerView playerView;

    private FragmentPipFullScreenFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull PictureInPicturePlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPipFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPipFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, its layout params shape the root; adding to the parent is left to the
        // step below.
        View root = inflater.inflate(R.layout.fragment_pip_full_screen_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPipFullScreenFragmentBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.pipPlayerView;
            PictureInPicturePlayerView playerView = (PictureInPicturePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The cast runs only after the player view is found.
            return new FragmentPipFullScreenFragmentBinding((ConstraintLayout) rootView, playerView);
        }
        // The message for this layout can only name pipPlayerView, as it is the one id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
