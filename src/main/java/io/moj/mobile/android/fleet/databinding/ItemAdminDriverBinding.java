/*
 * Builds a view binding for a card-shaped list item without data binding. inflate loads the layout
 * and passes the root to bind. bind checks, in a fixed order, that eight child views exist under
 * the root, and throws on the first one that doesn't. Only the root card is kept, and getRoot
 * returns it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Plain final class, not a ViewDataBinding, so it has no dirty flags, variables or rebinding.
 */
public final class ItemAdminDriverBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Private so instances come only through bind, after every child lookup has succeeded.
     */
    private ItemAdminDriverBinding(@NonNull MaterialCardView rootView, @NonNull View divider, @NonNull View secondDivider, @NonNull ConstraintLayout driverNameLayout, @NonNull ImageView driverIcon, @NonNull ConstraintLayout mostRecentVehicleLayout, @NonNull TextView driverName, @NonNull ImageView vehicleIcon, @NonNull TextView mostRecentVehicle) {
        this.rootView = rootView;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdminDriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdminDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the item root instead of the parent,
        // which bind needs.
        View root = inflater.inflate(2131558633, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdminDriverBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below; reaching the return
        // means all eight views exist.
        missingId: {
            id = 2131362251;
            // findChildViewById searches the views under rootView for the id and yields null if
            // none has it.
            View divider = ViewBindings.findChildViewById(rootView, 2131362251);
            if (divider == null) {
                break missingId;
            }

            id = 2131362253;
            View secondDivider = ViewBindings.findChildViewById(rootView, 2131362253);
            if (secondDivider == null) {
                break missingId;
            }

            id = 2131362283;
            ConstraintLayout driverNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362283);
            if (driverNameLayout == null) {
                break missingId;
            }
            id = 2131362288;
            ImageView driverIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362288);
            if (driverIcon == null) {
                break missingId;
            }
            id = 2131362289;
            ConstraintLayout mostRecentVehicleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362289);
            if (mostRecentVehicleLayout == null) {
                break missingId;
            }
            id = 2131362291;
            TextView driverName = (TextView) ViewBindings.findChildViewById(rootView, 2131362291);
            if (driverName == null) {
                break missingId;
            }
            id = 2131363489;
            ImageView vehicleIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131363489);
            if (vehicleIcon == null) {
                break missingId;
            }
            id = 2131363451;
            TextView mostRecentVehicle = (TextView) ViewBindings.findChildViewById(rootView, 2131363451);
            if (mostRecentVehicle == null) {
                break missingId;
            }
            // The cast to MaterialCardView throws ClassCastException if the root is any other
            // type.
            return new ItemAdminDriverBinding((MaterialCardView) rootView, divider, secondDivider, driverNameLayout, driverIcon, mostRecentVehicleLayout, driverName, vehicleIcon, mostRecentVehicle);
        }
        // getResourceName turns the saved id into its resource name. For example, if the fourth
        // lookup fails, id still holds the fourth id, and that name appears in the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
