/*
 * Inflates R.layout.dialog_bottom_sheet_clips_home_filters and exposes its root ConstraintLayout,
 * its apply and clear buttons and its filter list. Both inflate overloads end in bind, which looks
 * up four children by id in a fixed order. The title child must exist but is not kept. The first
 * missing child stops the lookup and becomes a NullPointerException that names its resource.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.feature.calverel.R;

public final class DialogBottomSheetClipsHomeFiltersBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final RecyclerView filterList;

    /**
     * title is accepted only so that bind can require it, and no field holds it; filterList comes
     * before clearButton here, unlike the order of the fields.
     */
    private DialogBottomSheetClipsHomeFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton, @NonNull RecyclerView filterList, @NonNull Button clearButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.clearButton = clearButton;
        this.filterList = filterList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSheetClipsHomeFiltersBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetClipsHomeFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so LayoutInflater can take layout params
        // from it without adding the view; the optional add follows.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_clips_home_filters, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSheetClipsHomeFiltersBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that was not found.
        int id;
        // The order is apply_button, filter_list, clear_button, title: if apply_button is found
        // but filter_list is not, id stays R.id.filter_list and clear_button is never looked up.
        missingId: {
            id = R.id.apply_button;
            Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.filter_list;
            RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.clear_button;
            Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after every child has been found.
            return new DialogBottomSheetClipsHomeFiltersBinding((ConstraintLayout) rootView,
                    applyButton, filterList, clearButton, title);
        }
        // getResourceName returns the package:type/entry form, so a missing filter list gives a
        // message ending in id/filter_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
