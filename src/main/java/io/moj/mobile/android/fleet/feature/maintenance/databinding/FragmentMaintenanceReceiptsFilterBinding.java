/*
 * View binding for the receipts filter screen, whose root is a CoordinatorLayout. bind searches
 * eleven children by id in a fixed order: a toolbar include that it wraps in
 * LayoutToolbarWhiteCenteredBinding, an apply Button, a LinearLayout, five IndeterminateCheckbox
 * views, a RadioGroup and two RadioButtons. The first lookup that returns null ends in a
 * NullPointerException naming that id. inflate creates the tree and calls bind, so every public
 * field is set before an instance is returned.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceReceiptsFilterBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final IndeterminateCheckbox firstCheckbox;
    @NonNull
    public final IndeterminateCheckbox fifthCheckbox;
    @NonNull
    public final IndeterminateCheckbox fourthCheckbox;
    @NonNull
    public final IndeterminateCheckbox secondCheckbox;
    @NonNull
    public final IndeterminateCheckbox thirdCheckbox;
    @NonNull
    public final RadioGroup filterGroup;

    @NonNull
    public static FragmentMaintenanceReceiptsFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMaintenanceReceiptsFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes false for attaching. The view is added to viewGroup only
        // afterwards when attachToParent is true, and bind gets the inflated root.
        View view = layoutInflater.inflate(R.layout.fragment_maintenance_receipts_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMaintenanceReceiptsFilterBinding bind(@NonNull View view) {
        // id tracks the current lookup so the exception reports where the search stopped. For
        // example, if the toolbar and button are found but R.id.filter_ll is not, the message
        // names filter_ll and no checkbox is searched.
        int id = 2131362000;
        View toolbarView = ViewBindings.findChildViewById(view, 2131362000);
        if (toolbarView != null) {
            // The toolbar child is an included layout, so it is bound through its own binding
            // class as soon as it is found, before the button lookup.
            LayoutToolbarWhiteCenteredBinding toolbarBinding = LayoutToolbarWhiteCenteredBinding.bind(toolbarView);
            id = 2131362003;
            Button button = (Button) ViewBindings.findChildViewById(view, 2131362003);
            if (button != null) {
                id = R.id.filter_ll;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.filter_ll);
                if (linearLayout != null) {
                    id = 2131362705;
                    IndeterminateCheckbox indeterminateCheckbox = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131362705);
                    if (indeterminateCheckbox != null) {
                        id = 2131362901;
                        IndeterminateCheckbox indeterminateCheckbox2 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131362901);
                        if (indeterminateCheckbox2 != null) {
                            id = 2131362926;
                            IndeterminateCheckbox indeterminateCheckbox3 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131362926);
                            if (indeterminateCheckbox3 != null) {
                                id = R.id.type_rg;
                                // The RadioGroup is searched before its two RadioButtons. A layout
                                // lacking the group fails here, and neither button is looked up.
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.type_rg);
                                if (radioGroup != null) {
                                    id = 2131363164;
                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363164);
                                    if (radioButton != null) {
                                        id = 2131363165;
                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363165);
                                        if (radioButton2 != null) {
                                            id = 2131363305;
                                            IndeterminateCheckbox indeterminateCheckbox4 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131363305);
                                            if (indeterminateCheckbox4 != null) {
                                                id = 2131363393;
                                                IndeterminateCheckbox indeterminateCheckbox5 = (IndeterminateCheckbox) ViewBindings.findChildViewById(view, 2131363393);
                                                if (indeterminateCheckbox5 != null) {
                                                    // The root view is cast to CoordinatorLayout. All
                                                    // eleven children and the toolbar binding are passed
                                                    // in lookup order.
                                                    return new FragmentMaintenanceReceiptsFilterBinding((CoordinatorLayout) view, toolbarBinding, button, linearLayout, indeterminateCheckbox, indeterminateCheckbox2, indeterminateCheckbox3, radioGroup, radioButton, radioButton2, indeterminateCheckbox4, indeterminateCheckbox5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the failed lookup into a readable name, so the message
        // shows a resource name rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Checkbox fields are numbered by position among the checkboxes, not among all lookups.
     * indeterminateCheckbox4, from the tenth lookup, becomes fourthCheckbox.
     */
    private FragmentMaintenanceReceiptsFilterBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutToolbarWhiteCenteredBinding layoutToolbarWhiteCenteredBinding, @NonNull Button button, @NonNull LinearLayout linearLayout, @NonNull IndeterminateCheckbox indeterminateCheckbox, @NonNull IndeterminateCheckbox indeterminateCheckbox2, @NonNull IndeterminateCheckbox indeterminateCheckbox3, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull IndeterminateCheckbox indeterminateCheckbox4, @NonNull IndeterminateCheckbox indeterminateCheckbox5) {
        this.rootLayout = coordinatorLayout;
        this.applyButton = button;
        this.firstCheckbox = indeterminateCheckbox;
        this.secondCheckbox = indeterminateCheckbox2;
        this.thirdCheckbox = indeterminateCheckbox3;
        this.filterGroup = radioGroup;
        this.fourthCheckbox = indeterminateCheckbox4;
        this.fifthCheckbox = indeterminateCheckbox5;
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        // Typed root accessor. getRoot delegates here, so both return the same CoordinatorLayout.
        return this.rootLayout;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
