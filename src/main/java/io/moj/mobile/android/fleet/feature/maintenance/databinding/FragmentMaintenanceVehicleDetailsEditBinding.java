/*
 * Binds the vehicle-details edit layout. inflate builds the tree from the layout resource and
 * passes its root to bind. bind resolves fourteen required children in a fixed nested order and
 * throws, naming the first one it cannot find. The children form three similar groups, each made
 * of a TextView, a TitleWithInfoLayout, a ConstraintLayout and an EditText, plus a LinearLayout
 * and a ProgressButton. The constructor keeps the root, the progress button, and each group's text
 * view, title layout and edit text as public fields.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceVehicleDetailsEditBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ProgressButton progressButton;
    /**
     * The first, second and third prefixes follow the order in which bind finds the groups, and
     * each EditText belongs to the group with the same prefix.
     */
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TitleWithInfoLayout firstTitleLayout;
    public final TitleWithInfoLayout secondTitleLayout;
    public final TitleWithInfoLayout thirdTitleLayout;

    /**
     * Parameters follow bind's lookup order, not the field order, and the progress button arrives
     * between the second and third groups. Many parameters share a type, so swapping two of them
     * still compiles but binds the wrong view to a field.
     */
    private FragmentMaintenanceVehicleDetailsEditBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, TextView textView, TitleWithInfoLayout titleWithInfoLayout, ConstraintLayout constraintLayout, EditText editText, TextView textView2, TitleWithInfoLayout titleWithInfoLayout2, ConstraintLayout constraintLayout2, EditText editText2, ProgressButton progressButton, TextView textView3, TitleWithInfoLayout titleWithInfoLayout3, ConstraintLayout constraintLayout3, EditText editText3) {
        this.root = coordinatorLayout;
        this.progressButton = progressButton;
        this.firstEditText = editText;
        this.secondEditText = editText2;
        this.thirdEditText = editText3;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.firstTitleLayout = titleWithInfoLayout;
        this.secondTitleLayout = titleWithInfoLayout2;
        this.thirdTitleLayout = titleWithInfoLayout3;
    }

    /**
     * The search stops at the first absent view in this order, even if later views are absent too.
     * Example: if the second EditText is missing, id was last set to that field's id, so the
     * message names it, and the progress button is never searched.
     */
    public static FragmentMaintenanceVehicleDetailsEditBinding bind(View view) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id = 2131362160;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362160);
        if (linearLayout != null) {
            id = 2131362855;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362855);
            if (textView != null) {
                id = 2131362856;
                TitleWithInfoLayout titleWithInfoLayout = (TitleWithInfoLayout) ViewBindings.findChildViewById(view, 2131362856);
                if (titleWithInfoLayout != null) {
                    id = 2131362857;
                    // The group containers must exist for binding to succeed, even though the
                    // constructor keeps none of them as fields.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362857);
                    if (constraintLayout != null) {
                        id = 2131362858;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362858);
                        if (editText != null) {
                            id = 2131362892;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362892);
                            if (textView2 != null) {
                                id = 2131362893;
                                TitleWithInfoLayout titleWithInfoLayout2 = (TitleWithInfoLayout) ViewBindings.findChildViewById(view, 2131362893);
                                if (titleWithInfoLayout2 != null) {
                                    id = 2131362894;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362894);
                                    if (constraintLayout2 != null) {
                                        id = 2131362895;
                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131362895);
                                        if (editText2 != null) {
                                            id = 2131363070;
                                            // The cast to the ProgressButton widget throws
                                            // ClassCastException if the view with this id is of
                                            // another type.
                                            ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(view, 2131363070);
                                            if (progressButton != null) {
                                                id = 2131363114;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363114);
                                                if (textView3 != null) {
                                                    id = 2131363115;
                                                    TitleWithInfoLayout titleWithInfoLayout3 = (TitleWithInfoLayout) ViewBindings.findChildViewById(view, 2131363115);
                                                    if (titleWithInfoLayout3 != null) {
                                                        id = 2131363116;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363116);
                                                        if (constraintLayout3 != null) {
                                                            id = 2131363117;
                                                            EditText editText3 = (EditText) ViewBindings.findChildViewById(view, 2131363117);
                                                            if (editText3 != null) {
                                                                // The root is cast to CoordinatorLayout only after
                                                                // all fourteen children are found, so a root of the
                                                                // wrong type fails only after the child checks pass.
                                                                return new FragmentMaintenanceVehicleDetailsEditBinding((CoordinatorLayout) view, linearLayout, textView, titleWithInfoLayout, constraintLayout, editText, textView2, titleWithInfoLayout2, constraintLayout2, editText2, progressButton, textView3, titleWithInfoLayout3, constraintLayout3, editText3);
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
                }
            }
        }
        // Reached when any lookup returns null, and id still holds the id that lookup used.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentMaintenanceVehicleDetailsEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so that bind gets the layout root. The root is added to viewGroup only
     * when z is true, which needs a non-null viewGroup.
     */
    public static FragmentMaintenanceVehicleDetailsEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_maintenance_vehicle_details_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
