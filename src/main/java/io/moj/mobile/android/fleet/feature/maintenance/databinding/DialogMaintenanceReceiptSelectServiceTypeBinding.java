/*
 * View binding for a dialog layout whose root is a LinearLayout holding five IndeterminateCheckbox
 * children and one ProgressButton. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id in a fixed order and throws a NullPointerException naming the first id not
 * found. The private constructor runs only after all six lookups succeed, so every public field is
 * non-null once an instance exists.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox;
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class DialogMaintenanceReceiptSelectServiceTypeBinding {
    @NonNull
    public final IndeterminateCheckbox firstCheckbox;
    @NonNull
    public final IndeterminateCheckbox fifthCheckbox;
    @NonNull
    public final IndeterminateCheckbox fourthCheckbox;
    @NonNull
    public final ProgressButton progressButton;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final IndeterminateCheckbox secondCheckbox;
    @NonNull
    public final IndeterminateCheckbox thirdCheckbox;

    @NonNull
    public static DialogMaintenanceReceiptSelectServiceTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the LinearLayout root gets no
        // LayoutParams from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMaintenanceReceiptSelectServiceTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches directly; the view is added to the parent afterwards when
        // asked. Passing viewGroup still lets LayoutInflater build LayoutParams from it, and the
        // value passed to bind is always the inflated root, not the parent.
        View view = layoutInflater.inflate(R.layout.dialog_maintenance_receipt_select_service_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogMaintenanceReceiptSelectServiceTypeBinding bind(@NonNull View view) {
        // id is set before each lookup. When one fails, id still holds that lookup's id for the
        // exception below. For example, if the three checkboxes are found but the ProgressButton
        // is not, the message names R.id.button_progress_view and the last two checkboxes are
        // never searched.
        int id = 2131362705;
        IndeterminateCheckbox indeterminateCheckbox = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131362705);
        if (indeterminateCheckbox != null) {
            id = 2131362900;
            IndeterminateCheckbox indeterminateCheckbox2 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131362900);
            if (indeterminateCheckbox2 != null) {
                id = 2131362926;
                IndeterminateCheckbox indeterminateCheckbox3 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131362926);
                if (indeterminateCheckbox3 != null) {
                    id = R.id.button_progress_view;
                    ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(view, R.id.button_progress_view);
                    if (progressButton != null) {
                        id = 2131363305;
                        IndeterminateCheckbox indeterminateCheckbox4 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131363305);
                        if (indeterminateCheckbox4 != null) {
                            id = 2131363393;
                            IndeterminateCheckbox indeterminateCheckbox5 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131363393);
                            if (indeterminateCheckbox5 != null) {
                                // The root view is cast to LinearLayout, so a layout with another
                                // root type throws ClassCastException here.
                                return new DialogMaintenanceReceiptSelectServiceTypeBinding((LinearLayout) view, indeterminateCheckbox, indeterminateCheckbox2, indeterminateCheckbox3, progressButton, indeterminateCheckbox4, indeterminateCheckbox5);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Parameters follow lookup order, while the fields are numbered only among checkboxes. The
     * fifth lookup, a checkbox, becomes fourthCheckbox because the fourth lookup was the
     * ProgressButton.
     */
    private DialogMaintenanceReceiptSelectServiceTypeBinding(@NonNull LinearLayout linearLayout, @NonNull IndeterminateCheckbox indeterminateCheckbox, @NonNull IndeterminateCheckbox indeterminateCheckbox2, @NonNull IndeterminateCheckbox indeterminateCheckbox3, @NonNull ProgressButton progressButton2, @NonNull IndeterminateCheckbox indeterminateCheckbox4, @NonNull IndeterminateCheckbox indeterminateCheckbox5) {
        this.rootView = linearLayout;
        this.firstCheckbox = indeterminateCheckbox;
        this.secondCheckbox = indeterminateCheckbox2;
        this.thirdCheckbox = indeterminateCheckbox3;
        this.progressButton = progressButton2;
        this.fourthCheckbox = indeterminateCheckbox4;
        this.fifthCheckbox = indeterminateCheckbox5;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootLayout, typed as a plain View.
        return getRootLayout();
    }
}
