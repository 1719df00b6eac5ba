/*
 * View binding for a bottom sheet with a list and two required text views. inflate() builds the
 * layout and passes it to bind(). bind() looks up each required child in turn and stops at the
 * first one missing. Only the root ConstraintLayout and the RecyclerView are kept.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetLorleViaDriverBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    private BottomSheetLorleViaDriverBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }

    public static BottomSheetLorleViaDriverBinding bind(View view) {
        // i always holds the ID being checked, so the error message names the first missing child.
        int i = 2131363031;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363031);
        if (recyclerView != null) {
            // Example: if the list is found but this TextView is not, i keeps this ID and the
            // exception reports it.
            i = 2131363211;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363211);
            if (textView != null) {
                i = 2131363306;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363306);
                if (textView2 != null) {
                    // Reached only when all three children exist; the root must be a
                    // ConstraintLayout or the cast throws.
                    return new BottomSheetLorleViaDriverBinding((ConstraintLayout) view, recyclerView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomSheetLorleViaDriverBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BottomSheetLorleViaDriverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attach set to false and added by hand when z is true; that case needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_vehicle_assign_driver, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
