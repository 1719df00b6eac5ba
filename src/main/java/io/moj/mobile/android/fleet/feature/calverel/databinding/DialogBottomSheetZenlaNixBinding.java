/*
 * Inflates R.layout.dialog_bottom_sheet_clip_share and exposes its root ConstraintLayout and its
 * primary and secondary ProgressButton children. bind checks three children by id and stops at the
 * first one that is missing. The subtitle is checked but not kept, so callers cannot reach it
 * through this class.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.calverel.R;

public final class DialogBottomSheetZenlaNixBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton primaryButton;

    @NonNull
    public final ProgressButton secondaryButton;

    /**
     * subtitle is required by bind but has no field, so it is dropped here.
     */
    private DialogBottomSheetZenlaNixBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton primaryButton, @NonNull ProgressButton secondaryButton, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSheetZenlaNixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetZenlaNixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // bind accepts any root that holds the three ids, so the layout can change freely as long
        // as primary_button, secondary_button and subtitle remain and have the cast types.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_clip_share, parent, false);
        if (attachToParent) {
            // With a null parent, attachToParent must be false, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSheetZenlaNixBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that was not found.
        int id;
        // The order is primary_button, secondary_button, subtitle: a root lacking both buttons
        // reports only primary_button.
        missingId: {
            id = R.id.primary_button;
            ProgressButton primaryButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ProgressButton secondaryButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, not with
            // the missing-view message.
            return new DialogBottomSheetZenlaNixBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, subtitle);
        }
        // The message carries the resource name, for example one ending in id/subtitle when only
        // the subtitle is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
