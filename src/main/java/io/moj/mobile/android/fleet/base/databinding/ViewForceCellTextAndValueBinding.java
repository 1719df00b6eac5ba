/*
 * Binds view_force_cell_text_and_value, a LinearLayout holding a TextView and an EditText, to an
 * object that keeps only the root. inflate creates the layout detached, optionally adds it to a
 * parent, and calls bind. bind checks the text view first and then the edit field, and throws with
 * the resource name of the first one missing.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class ViewForceCellTextAndValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Both children are required by bind but not stored, so later access goes through the root.
     */
    private ViewForceCellTextAndValueBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textPart, @NonNull EditText valuePart) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewForceCellTextAndValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewForceCellTextAndValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a requested attachment is done with addView below, after which
        // bind still receives the layout's own root.
        View root = inflater.inflate(R.layout.view_force_cell_text_and_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewForceCellTextAndValueBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Two checks in order: a missing text_part is reported even if value_part is also missing.
        missingId: {
            id = R.id.text_part;
            TextView textPart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPart == null) {
                break missingId;
            }

            id = R.id.value_part;
            // The cast means a view with this id that is not an EditText throws ClassCastException
            // rather than the missing-view error.
            EditText valuePart = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (valuePart == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root is not a LinearLayout.
            return new ViewForceCellTextAndValueBinding((LinearLayout) rootView, textPart,
                    valuePart);
        }
        // Example: with value_part absent, id still holds R.id.value_part, so the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
