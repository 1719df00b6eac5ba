/*
 * View-binding holder for item_fleet. bind requires the personalFleet text child and wraps the
 * root LinearLayout, and the inflate overloads create the layout and then pass it through bind.
 * Only the root is stored.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.moj.mobile.android.fleet.R;
import androidx.viewbinding.ViewBindings;

public final class ItemFleetBinding {
    @NonNull
    public final LinearLayout root;

    private ItemFleetBinding(@NonNull LinearLayout rootView, @NonNull TextView personalFleet) {
        this.root = rootView;
    }

    @NonNull
    public static ItemFleetBinding bind(@NonNull View rootView) {
        // A null result means the ID is absent from the given tree; the NullPointerException built
        // below carries its resource name.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.personalFleet);
        if (textView != null) {
            // The root is cast directly, so bind works only on a layout whose top element is a
            // LinearLayout.
            return new ItemFleetBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.personalFleet)));
    }

    @NonNull
    public static ItemFleetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemFleetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // Inflated unattached so the parent supplies layout params. With attachToRoot true,
        // viewRoot must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.item_fleet, viewRoot, false);
        if (attachToRoot) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.root;
    }
}
