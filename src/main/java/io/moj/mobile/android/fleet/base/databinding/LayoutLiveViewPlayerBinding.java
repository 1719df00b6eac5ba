/*
 * Holds the handle for the live-view player layout: a frame root containing a play button, a
 * thumbnail, a player frame and player view, a loading animation, two constraint groups and a
 * status label. bind() looks up eleven children by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. It builds the object only when every
 * child is present. inflate() creates the tree from layout_live_view_player and passes it to
 * bind(), so both paths go through the same checks.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

import io.moj.mobile.android.fleet.base.R;
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView;

import androidx.viewbinding.ViewBindings;

public final class LayoutLiveViewPlayerBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressButton playButton;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final FrameLayout playerFrame;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group controlsGroup;

    @NonNull
    public final PictureInPicturePlayerView playerView;

    /**
     * A second Group, bound from overlay_group, that controls its referenced views in the same
     * way.
     */
    @NonNull
    public final Group overlayGroup;

    @NonNull
    public final TextView statusLabel;

    private LayoutLiveViewPlayerBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout container, @NonNull ProgressButton playButton, @NonNull ImageView thumbnail, @NonNull FrameLayout playerFrame, @NonNull TextView statusText, @NonNull FrameLayout rootLayout0, @NonNull LottieAnimationView loadingAnimation, @NonNull Group controlsGroup, @NonNull ProgressBar progressBar, @NonNull PictureInPicturePlayerView playerView, @NonNull Group overlayGroup, @NonNull TextView statusLabel) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.playButton = playButton;
        this.thumbnail = thumbnail;
        this.playerFrame = playerFrame;
        this.loadingAnimation = loadingAnimation;
        this.controlsGroup = controlsGroup;
        this.playerView = playerView;
        this.overlayGroup = overlayGroup;
        this.statusLabel = statusLabel;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * @return the root view of this binding typed as a {@link FrameLayout}.
     */
    @NonNull
    public FrameLayout getRootView() {
        // Returns the same object as getRoot(), typed as FrameLayout so callers need no cast.
        return rootLayout;
    }

    @NonNull
    public static LayoutLiveViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; attaching happens only through addView, and that
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_live_view_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveViewPlayerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this order, and the first null breaks out with id still naming that
        // view, so views after it are never checked. For example, if both progress_bar and
        // status_label are missing, the error names progress_bar.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.play_button;
            ProgressButton playButton = (ProgressButton) ViewBindings.findChildViewById(rootView, R.id.play_button);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnail);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.player_frame;
            FrameLayout playerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.player_frame);
            if (playerFrame == null) {
                break missingId;
            }

            // status_text is required: a layout without it fails here, just like the children that
            // are kept.
            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_text);
            if (statusText == null) {
                break missingId;
            }

            // This casts the root itself. A root that is not a FrameLayout throws
            // ClassCastException before the remaining lookups run.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.loading_animation);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.controls_group;
            Group controlsGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.controls_group);
            if (controlsGroup == null) {
                break missingId;
            }

            // progress_bar is required in the same way; its absence ends bind() with the
            // missing-view error.
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.player_view;
            PictureInPicturePlayerView playerView = (PictureInPicturePlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.overlay_group;
            Group overlayGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.overlay_group);
            if (overlayGroup == null) {
                break missingId;
            }

            id = R.id.status_label;
            TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_label);
            if (statusLabel == null) {
                break missingId;
            }

            // rootLayout is passed twice because the constructor takes the root both as the
            // binding root and as a named view.
            return new LayoutLiveViewPlayerBinding(rootLayout, container, playButton, thumbnail, playerFrame, statusText, rootLayout, loadingAnimation, controlsGroup, progressBar, playerView, overlayGroup, statusLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended; for example, a missing
        // player view gives a message ending in player_view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
