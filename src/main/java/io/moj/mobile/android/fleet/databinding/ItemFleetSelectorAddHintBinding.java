/*
 * View-binding holder for item_fleet_selector_add_hint. bind requires the tvAddHint text child and
 * wraps the root FrameLayout, and the inflate overloads create the layout and route it through
 * bind. Only the root is kept.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.moj.mobile.android.fleet.R;
import androidx.viewbinding.ViewBindings;

public final class ItemFleetSelectorAddHintBinding {
    @NonNull
    public final FrameLayout root;

    private ItemFleetSelectorAddHintBinding(@NonNull FrameLayout rootView, @NonNull TextView addHint) {
        this.root = rootView;
    }

    @NonNull
    public static ItemFleetSelectorAddHintBinding bind(@NonNull View rootView) {
        // If the hint text is missing from the tree, the lookup returns null and the method falls
        // through to the NullPointerException that names tvAddHint.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddHint);
        if (textView != null) {
            // The root is cast to FrameLayout, so a different root type fails with
            // ClassCastException.
            return new ItemFleetSelectorAddHintBinding((FrameLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvAddHint)));
    }

    @NonNull
    public static ItemFleetSelectorAddHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemFleetSelectorAddHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // The parent only supplies layout params here. Attaching happens in the next step and
        // needs a non-null viewRoot when attachToRoot is true.
        View inflate = layoutInflater.inflate(R.layout.item_fleet_selector_add_hint, viewRoot, false);
        if (attachToRoot) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.root;
    }
}
