/*
 * Binds one receipt list item. It inflates the item layout under a ConstraintLayout root, finds an
 * icon, five text views and a guideline by id, and exposes the icon and text views as public
 * fields for the caller to fill. bind performs every lookup in a fixed order and fails with the
 * resource name of the first view it cannot find. A layout change that drops or renames one of
 * these ids therefore breaks the first bind call.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class ItemMaintenanceReceiptBinding {

    public final ConstraintLayout rootView;

    public final ImageView receiptIcon;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView amountText;

    public final TextView vendorText;

    public final TextView noteText;

    /**
     * The guideline is passed in so bind can require it, but no field holds it.
     */
    private ItemMaintenanceReceiptBinding(
        ConstraintLayout rootView,
        ImageView receiptIcon,
        TextView titleText,
        TextView dateText,
        Guideline centerGuideline,
        TextView amountText,
        TextView vendorText,
        TextView noteText
    ) {
        this.rootView = rootView;
        this.receiptIcon = receiptIcon;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.vendorText = vendorText;
        this.noteText = noteText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMaintenanceReceiptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMaintenanceReceiptBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached so bind sees the item's own root; with attachToParent true the parent
        // must be non-null and receives the view through addView.
        View root = inflater.inflate(R.layout.item_maintenance_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMaintenanceReceiptBinding bind(View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so the failure path below can name the missing
            // view. For example, a missing guideline stops the chain before amountText, vendorText
            // and noteText are searched.
            id = 2131362025;
            ImageView receiptIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (receiptIcon == null) {
                break missingId;
            }

            id = 2131362177;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362205;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362503;
            // Only the guideline's presence is checked; a null here fails the whole bind just like
            // a missing text view.
            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = 2131362748;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = 2131362891;
            TextView vendorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vendorText == null) {
                break missingId;
            }

            id = 2131363120;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            return new ItemMaintenanceReceiptBinding(
                (ConstraintLayout) rootView,
                receiptIcon,
                titleText,
                dateText,
                centerGuideline,
                amountText,
                vendorText,
                noteText
            );
        }

        // The numeric id becomes its resource name for the message; the NullPointerException
        // propagates to whoever inflated or bound the item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
