/*
 * Inflates and binds one clip list item, R.layout.item_clip, whose root is a MaterialCardView.
 * bind looks up nine children in a fixed order and stores every one, with no nested bindings. Many
 * fields have names that differ from their ids, and the ids date, driver and vehicle are bound
 * here as TextViews, while another layout in this module uses the same ids for other view types;
 * each bind searches only inside the root it is given, so the two layouts do not clash.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.moj.mobile.android.fleet.feature.calverel.R;

public final class ItemClipBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Found under R.id.date.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Found under R.id.item_progress.
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Found under R.id.driver.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    /**
     * Found under R.id.vehicle.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView clipDurationText;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Parameters follow the order of the lookups in bind; subtitleText, titleText and timeText are
     * all TextViews, so a swapped argument compiles without error.
     */
    private ItemClipBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateText,
            @NonNull TextView subtitleText, @NonNull LinearLayout infoLayout,
            @NonNull ImageView statusIcon, @NonNull ImageView thumbnailImage,
            @NonNull TextView titleText, @NonNull ProgressBar loadingBar,
            @NonNull TextView timeText, @NonNull TextView clipDurationText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.statusIcon = statusIcon;
        this.infoLayout = infoLayout;
        this.loadingBar = loadingBar;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.clipDurationText = clipDurationText;
        this.thumbnailImage = thumbnailImage;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the item the parent's layout params
        // without adding it, the form a list adapter needs when it creates a row.
        View root = inflater.inflate(R.layout.item_clip, parent, false);
        if (attachToParent) {
            // Only call with attachToParent set to true when parent is not null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that was not found.
        int id;
        // The order is date, driver, infoLayout, status_icon, thumbnail, vehicle, item_progress,
        // time_text, clipDurationText.
        missingId: {
            id = R.id.date;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // The id driver supplies subtitleText, so renaming it in the layout breaks this
            // lookup, not one named after the field.
            id = R.id.driver;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // The id vehicle supplies titleText.
            id = R.id.vehicle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.item_progress;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.clipDurationText;
            TextView clipDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clipDurationText == null) {
                break missingId;
            }

            // The root must be the MaterialCardView itself; a card nested inside another container
            // fails this cast.
            return new ItemClipBinding((MaterialCardView) rootView, dateText, subtitleText,
                    infoLayout, statusIcon, thumbnailImage, titleText, loadingBar, timeText,
                    clipDurationText);
        }
        // A missing status icon gives a message ending in id/status_icon, the id name rather than
        // statusIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
