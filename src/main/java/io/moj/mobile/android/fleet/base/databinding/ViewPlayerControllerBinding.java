/*
 * Binds view_player_controller, whose views are inflated directly into a required parent that then
 * becomes the root, and keeps only that root. bind looks up twenty-four child views by id in a
 * fixed order, from center_loader to with_mic_text, each cast to its expected widget type. The
 * first lookup that finds nothing ends binding with a NullPointerException naming that id.
 * Controls from media3 (DefaultTimeBar) and Material Components (LinearProgressIndicator) are
 * among the required views.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewPlayerControllerBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view passed to bind; it is the same object getRoot
     * returns.
     */
    @NonNull
    public final View rootView;

    /**
     * bind needs every one of these views present, but the constructor stores only rootView, so
     * children must be found again through the root after construction.
     */
    private ViewPlayerControllerBinding(@NonNull View rootView,
            @NonNull ImageView centerLoader, @NonNull ConstraintLayout controller,
            @NonNull ImageButton exoFfwd, @NonNull LinearLayout exoFfwdContainer,
            @NonNull ConstraintLayout exoFfwdControllerContainer, @NonNull View exoFfwdText,
            @NonNull TextView exoFfwdTime, @NonNull TextView exoProgressText,
            @NonNull TextView exoRestoreNormalSpeedContainer,
            @NonNull LinearLayout exoRestoreNormalSpeedContainerText,
            @NonNull TextView exoRestoreNormalSpeedContainerText2,
            @NonNull DefaultTimeBar exoSpeedProgress,
            @NonNull LinearLayout exoSpeedProgressContainer,
            @NonNull ImageButton exoSpeedValues1, @NonNull ImageButton exoSpeedValues2,
            @NonNull ConstraintLayout exoSubtitleAndSettings, @NonNull ImageButton exoSubtitle,
            @NonNull ImageButton exoSvg, @NonNull LinearProgressIndicator loader,
            @NonNull ImageButton shareButton, @NonNull ImageButton twoFirstSpeeds,
            @NonNull ImageButton twoLastSpeeds, @NonNull ImageButton width,
            @NonNull TextView withMicText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, because the parent becomes the root of the
        // binding.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Views are inflated directly into the parent, which then serves as the root.
        inflater.inflate(R.layout.view_player_controller, parent);
        // The parent itself is bound, so lookups search its whole subtree, including any children
        // it had before this inflation.
        return bind(parent);
    }

    @NonNull
    public static ViewPlayerControllerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // id is reassigned before each of the twenty-four lookups, so a break leaves it naming the
        // first view not found in this order.
        missingId: {
            id = R.id.center_loader;
            ImageView centerLoader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (centerLoader == null) {
                break missingId;
            }

            id = R.id.controller;
            // Cast as ConstraintLayout; a view with this id of another type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout controller = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (controller == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_ffwd_container;
            LinearLayout exoFfwdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoFfwdContainer == null) {
                break missingId;
            }

            id = R.id.exo_ffwd_controller_container;
            ConstraintLayout exoFfwdControllerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoFfwdControllerContainer == null) {
                break missingId;
            }

            id = R.id.exo_ffwd_text;
            // Held as a plain View, so any widget with this id passes; only presence is checked.
            View exoFfwdText = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwdText == null) {
                break missingId;
            }

            id = R.id.exo_ffwd_time;
            TextView exoFfwdTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoFfwdTime == null) {
                break missingId;
            }

            id = R.id.exo_progress_text;
            TextView exoProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoProgressText == null) {
                break missingId;
            }

            id = R.id.exo_restore_normal_speed_container;
            // Cast to TextView; the layout's element for this id must be a TextView or the cast
            // fails.
            TextView exoRestoreNormalSpeedContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoRestoreNormalSpeedContainer == null) {
                break missingId;
            }

            id = R.id.exo_restore_normal_speed_container_text;
            // Expected to be a LinearLayout, unlike the lookups before and after it, which expect
            // TextView.
            LinearLayout exoRestoreNormalSpeedContainerText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoRestoreNormalSpeedContainerText == null) {
                break missingId;
            }

            id = R.id.exo_restore_normal_speed_container_text_2;
            TextView exoRestoreNormalSpeedContainerText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoRestoreNormalSpeedContainerText2 == null) {
                break missingId;
            }

            id = R.id.exo_speed_progress;
            // A DefaultTimeBar from androidx.media3.ui; the layout must declare exactly this type,
            // or a subclass, under this id.
            DefaultTimeBar exoSpeedProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
            if (exoSpeedProgress == null) {
                break missingId;
            }

            id = R.id.exo_speed_progress_container;
            LinearLayout exoSpeedProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoSpeedProgressContainer == null) {
                break missingId;
            }

            id = R.id.exo_speed_values_1;
            ImageButton exoSpeedValues1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoSpeedValues1 == null) {
                break missingId;
            }

            id = R.id.exo_speed_values_2;
            ImageButton exoSpeedValues2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoSpeedValues2 == null) {
                break missingId;
            }

            id = R.id.exo_subtitle_and_settings;
            // Cast to ConstraintLayout while the next lookup, exo_subtitle, expects an
            // ImageButton; order here sets which missing view is reported first.
            ConstraintLayout exoSubtitleAndSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoSubtitleAndSettings == null) {
                break missingId;
            }

            id = R.id.exo_subtitle;
            ImageButton exoSubtitle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoSubtitle == null) {
                break missingId;
            }

            id = R.id.exo_svg;
            ImageButton exoSvg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoSvg == null) {
                break missingId;
            }

            id = R.id.loader;
            // A Material Components LinearProgressIndicator; the cast fails with
            // ClassCastException if the view under this id is of another type.
            LinearProgressIndicator loader = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.two_first_speeds;
            ImageButton twoFirstSpeeds = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (twoFirstSpeeds == null) {
                break missingId;
            }

            id = R.id.two_last_speeds;
            ImageButton twoLastSpeeds = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (twoLastSpeeds == null) {
                break missingId;
            }

            id = R.id.width;
            // Despite the name, a view with this id must be an ImageButton for the cast to
            // succeed.
            ImageButton width = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (width == null) {
                break missingId;
            }

            id = R.id.with_mic_text;
            TextView withMicText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (withMicText == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups found a view; rootView is passed uncast,
            // so any parent type is allowed.
            return new ViewPlayerControllerBinding(rootView, centerLoader, controller, exoFfwd,
                    exoFfwdContainer, exoFfwdControllerContainer, exoFfwdText, exoFfwdTime,
                    exoProgressText, exoRestoreNormalSpeedContainer,
                    exoRestoreNormalSpeedContainerText, exoRestoreNormalSpeedContainerText2,
                    exoSpeedProgress, exoSpeedProgressContainer, exoSpeedValues1, exoSpeedValues2,
                    exoSubtitleAndSettings, exoSubtitle, exoSvg, loader, shareButton,
                    twoFirstSpeeds, twoLastSpeeds, width, withMicText);
        }
        // Example: if share_button is the first view missing, id holds R.id.share_button and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
