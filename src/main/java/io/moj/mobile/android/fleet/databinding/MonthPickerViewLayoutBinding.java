/*
 * Builds a binding around a parent supplied by the caller, which receives the layout's children;
 * one TextView must be among them.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class MonthPickerViewLayoutBinding {
    public final View rootView;

    private MonthPickerViewLayoutBinding(View rootView, TextView timelineDate) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static MonthPickerViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // parent is mandatory because the inflated views are added straight into it and it becomes
        // the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate overload attaches to parent, so bind is handed parent itself rather than a
        // separate inflated root.
        inflater.inflate(2131558715, parent);
        return bind(parent);
    }

    public static MonthPickerViewLayoutBinding bind(View rootView) {
        int id;
        // If the block is left early, id holds the id of the lookup that failed.
        missingId: {
            id = 2131363252;
            TextView timelineDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timelineDate == null) {
                break missingId;
            }

            return new MonthPickerViewLayoutBinding(rootView, timelineDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
