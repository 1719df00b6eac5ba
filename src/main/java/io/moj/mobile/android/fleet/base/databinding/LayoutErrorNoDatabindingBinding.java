/*
 * Holds the handle for the error layout that is inflated without data binding, and keeps only its
 * root constraint layout. bind() checks that the message_text and retry_button children exist
 * before it builds the object, and throws if either is missing. inflate() creates the view from
 * layout_error_no_databinding and passes it to bind().
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.moj.mobile.android.fleet.base.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutErrorNoDatabindingBinding {
 /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private LayoutErrorNoDatabindingBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView messageText, @NonNull ConstraintLayout rootLayout0, @NonNull Button actionButton) {
        this.rootLayout = rootLayout;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * @return the root view of this binding typed as a {@link ConstraintLayout}.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootLayout;
    }

    @NonNull
    public static LayoutErrorNoDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorNoDatabindingBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so the parent only supplies
        // layout parameters. The addView below does the attaching, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_error_no_databinding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorNoDatabindingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break, id names the first missing view. For
        // example, a layout without retry_button fails with that id's resource name.
        missingId: {
            id = R.id.message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
            if (messageText == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other type throws ClassCastException
            // here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.retry_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.retry_button);
            if (actionButton == null) {
                break missingId;
            }

            return new LayoutErrorNoDatabindingBinding((ConstraintLayout) rootView, messageText, rootLayout, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the id in its full package:type/name form, which makes up the
        // tail of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
