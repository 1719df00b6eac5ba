/*
 * Inflates and binds R.layout.fragment_clip_details, whose root is a CoordinatorLayout. inflate
 * hands the new root to bind, which finds each child by id in a fixed order and stops at the first
 * one it cannot find. The toolbar and the divider are wrapped in their own binding classes by
 * calling their bind on the found view, so their inner views are resolved along the way. Several
 * fields have names that differ from their ids, so a field name cannot be used to find its id in
 * the layout.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.Divider4dpBinding;
import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarSubtitleWhiteCenteredBinding;
import io.moj.mobile.android.fleet.base.view.widget.ForceCellTextAndValueView;
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView;
import io.moj.mobile.android.fleet.feature.calverel.R;

/**
 * View holder for the clip details screen. bind fails unless all twenty-five children exist,
 * including fullscreenOverlay, detailsContainer and detailsScroll, which are checked but not
 * stored.
 */
public final class FragmentClipDetailsBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView emptyText;

    /**
     * Found under R.id.date, not under an id named after the field.
     */
    @NonNull
    public final ForceCellTextAndValueView startTimeCell;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final ImageButton backButton;

    /**
     * Found under R.id.driver.
     */
    @NonNull
    public final ForceCellTextAndValueView driverCell;

    @NonNull
    public final TextView errorText;

    /**
     * Held as a plain View with no cast, so any view type with this id satisfies bind.
     */
    @NonNull
    public final View bottomSpacer;

    /**
     * Holds the binding built from the child with id divider, not the child view itself.
     */
    @NonNull
    public final Divider4dpBinding divider;

    @NonNull
    public final ForceCellTextAndValueView locationCell;

    @NonNull
    public final ImageView playbackIcon;

    @NonNull
    public final ForceCellTextAndValueView distanceCell;

    @NonNull
    public final PictureInPicturePlayerView playerView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final FrameLayout pipOverlay;

    /**
     * Holds the binding built from the child with id clip_toolbar.
     */
    @NonNull
    public final LayoutToolbarSubtitleWhiteCenteredBinding toolbar;

    /**
     * Found under R.id.vehicle.
     */
    @NonNull
    public final ForceCellTextAndValueView vehicleCell;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView eventIcon;

    @NonNull
    public final TextView eventName;

    @NonNull
    public final ForceCellTextAndValueView note;

    /**
     * Held as a plain View like bottomSpacer, so the layout may use any view type for it.
     */
    @NonNull
    public final View mapLoadPlaceholder;

    /**
     * Arguments arrive in the order bind finds them, not in field order; with so many parameters
     * of repeated types, swapping two of the same type, such as durationText and emptyText,
     * compiles but wires the wrong view to the field.
     */
    private FragmentClipDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView durationText,
            @NonNull LayoutToolbarSubtitleWhiteCenteredBinding toolbar,
            @NonNull ImageButton backButton, @NonNull ForceCellTextAndValueView startTimeCell,
            @NonNull FrameLayout playerContainer, @NonNull ForceCellTextAndValueView driverCell,
            @NonNull ForceCellTextAndValueView locationCell, @NonNull TextView emptyText,
            @NonNull ImageView playbackIcon, @NonNull FrameLayout fullscreenOverlay,
            @NonNull FrameLayout pipOverlay, @NonNull ForceCellTextAndValueView distanceCell,
            @NonNull Divider4dpBinding divider, @NonNull FrameLayout detailsContainer,
            @NonNull PictureInPicturePlayerView playerView, @NonNull ProgressBar loadingBar,
            @NonNull TextView errorText, @NonNull ScrollView detailsScroll,
            @NonNull ImageView thumbnailImage, @NonNull ForceCellTextAndValueView vehicleCell,
            @NonNull View bottomSpacer, @NonNull ImageView eventIcon, @NonNull TextView eventName,
            @NonNull ForceCellTextAndValueView note, @NonNull View mapLoadPlaceholder) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.emptyText = emptyText;
        this.startTimeCell = startTimeCell;
        this.playerContainer = playerContainer;
        this.backButton = backButton;
        this.driverCell = driverCell;
        this.errorText = errorText;
        this.bottomSpacer = bottomSpacer;
        this.divider = divider;
        this.locationCell = locationCell;
        this.playbackIcon = playbackIcon;
        this.distanceCell = distanceCell;
        this.playerView = playerView;
        this.loadingBar = loadingBar;
        this.pipOverlay = pipOverlay;
        this.toolbar = toolbar;
        this.vehicleCell = vehicleCell;
        this.thumbnailImage = thumbnailImage;
        this.eventIcon = eventIcon;
        this.eventName = eventName;
        this.note = note;
        this.mapLoadPlaceholder = mapLoadPlaceholder;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClipDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, while attaching is left to the step
        // below.
        View root = inflater.inflate(R.layout.fragment_clip_details, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClipDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that was not found.
        int id;
        // Lookups run from durationText down to mapLoadPlaceholder; only the first missing id is
        // reported, so fixing one can reveal the next on the following run.
        missingId: {
            id = R.id.durationText;
            TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // The toolbar is found as a plain View because it is passed straight to its own
            // binding's bind.
            id = R.id.clip_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar's inner lookup runs now, before backButton and the later children are
            // checked.
            LayoutToolbarSubtitleWhiteCenteredBinding binding_toolbar = LayoutToolbarSubtitleWhiteCenteredBinding.bind(toolbar);

            id = R.id.backButton;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The id is date, yet the value is kept as startTimeCell.
            id = R.id.date;
            ForceCellTextAndValueView startTimeCell = (ForceCellTextAndValueView) ViewBindings.findChildViewById(rootView, id);
            if (startTimeCell == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.driver;
            ForceCellTextAndValueView driverCell = (ForceCellTextAndValueView) ViewBindings.findChildViewById(rootView, id);
            if (driverCell == null) {
                break missingId;
            }

            id = R.id.locationCell;
            ForceCellTextAndValueView locationCell = (ForceCellTextAndValueView) ViewBindings.findChildViewById(rootView, id);
            if (locationCell == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.playbackIcon;
            ImageView playbackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playbackIcon == null) {
                break missingId;
            }

            // fullscreenOverlay must be present and be a FrameLayout even though the constructor
            // does not store it.
            id = R.id.fullscreenOverlay;
            FrameLayout fullscreenOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fullscreenOverlay == null) {
                break missingId;
            }

            id = R.id.pipOverlay;
            FrameLayout pipOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (pipOverlay == null) {
                break missingId;
            }

            id = R.id.distanceCell;
            ForceCellTextAndValueView distanceCell = (ForceCellTextAndValueView) ViewBindings.findChildViewById(rootView, id);
            if (distanceCell == null) {
                break missingId;
            }

            id = R.id.divider;
            // As with the toolbar, the divider is only checked for presence before its own binding
            // is built from it.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            Divider4dpBinding binding_divider = Divider4dpBinding.bind(divider);

            // detailsContainer is another required child that ends up with no field.
            id = R.id.detailsContainer;
            FrameLayout detailsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.playerView;
            PictureInPicturePlayerView playerView = (PictureInPicturePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The cast requires a ScrollView; a NestedScrollView is not a ScrollView subclass, so
            // using one here would fail with ClassCastException.
            id = R.id.detailsScroll;
            ScrollView detailsScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (detailsScroll == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.vehicle;
            ForceCellTextAndValueView vehicleCell = (ForceCellTextAndValueView) ViewBindings.findChildViewById(rootView, id);
            if (vehicleCell == null) {
                break missingId;
            }

            // No cast is applied, so bottomSpacer and mapLoadPlaceholder pass for any view type.
            id = R.id.bottomSpacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = R.id.eventIcon;
            ImageView eventIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (eventIcon == null) {
                break missingId;
            }

            id = R.id.eventName;
            TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventName == null) {
                break missingId;
            }

            id = R.id.note;
            ForceCellTextAndValueView note = (ForceCellTextAndValueView) ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.mapLoadPlaceholder;
            View mapLoadPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (mapLoadPlaceholder == null) {
                break missingId;
            }

            // The root cast runs only after all twenty-five lookups succeed, so a wrong root type
            // surfaces as ClassCastException rather than the missing-view message.
            return new FragmentClipDetailsBinding((CoordinatorLayout) rootView, durationText,
                    binding_toolbar, backButton, startTimeCell, playerContainer, driverCell,
                    locationCell, emptyText, playbackIcon, fullscreenOverlay, pipOverlay,
                    distanceCell, binding_divider, detailsContainer, playerView, loadingBar,
                    errorText, detailsScroll, thumbnailImage, vehicleCell, bottomSpacer,
                    eventIcon, eventName, note, mapLoadPlaceholder);
        }
        // If only mapLoadPlaceholder is missing, the twenty-four earlier lookups succeed, id ends
        // as R.id.mapLoadPlaceholder, and the message ends in id/mapLoadPlaceholder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
