/*
 * View binding for the maintenance receipt wizard screen, whose root is a CoordinatorLayout.
 * inflate builds the view tree and hands it to bind, which searches twenty-one children by id in a
 * fixed order. Two of those children are wrapped in their own nested binding classes. The first
 * lookup that returns null ends in a NullPointerException naming that id. Only when every lookup
 * succeeds is the private constructor called, so each public field is non-null once an instance is
 * returned.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.Divider4dpBinding;
import io.moj.mobile.android.fleet.base.databinding.DividerDisabled1dpBinding;
import io.moj.mobile.android.fleet.base.view.widget.ForceCellTextAndValueView;
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceReceiptWizardBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Group cellGroup;
    @NonNull
    public final ForceCellTextAndValueView firstCell;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final ProgressButton firstButton;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ForceCellTextAndValueView secondCell;
    @NonNull
    public final ProgressButton secondButton;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ForceCellTextAndValueView thirdCell;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ForceCellTextAndValueView fourthCell;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;

    @NonNull
    public static FragmentMaintenanceReceiptWizardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMaintenanceReceiptWizardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The tree is never attached during inflation. When attachToParent is true it is added to
        // viewGroup afterwards, so bind always receives the inflated CoordinatorLayout rather than
        // the parent.
        View view = layoutInflater.inflate(R.layout.fragment_maintenance_receipt_wizard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMaintenanceReceiptWizardBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so the exception reports the first
        // child not found and no later id is searched. For example, if the first eight lookups
        // succeed and the divider is absent, the message names R.id.divider_disabled.
        int id = 2131361952;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361952);
        if (constraintLayout2 != null) {
            id = 2131361953;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361953);
            if (textView != null) {
                id = 2131362082;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362082);
                if (imageView != null) {
                    id = 2131362163;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362163);
                    if (linearLayout != null) {
                        id = 2131362177;
                        ForceCellTextAndValueView forceCellTextAndValueView = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362177);
                        if (forceCellTextAndValueView != null) {
                            id = 2131362205;
                            ForceCellTextAndValueView forceCellTextAndValueView2 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362205);
                            if (forceCellTextAndValueView2 != null) {
                                id = 2131362217;
                                ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(view, 2131362217);
                                if (progressButton != null) {
                                    id = 2131362218;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362218);
                                    if (imageView2 != null) {
                                        id = R.id.divider_disabled;
                                        View dividerDisabledView = ViewBindings.findChildViewById(view, R.id.divider_disabled);
                                        if (dividerDisabledView != null) {
                                            // The found view is a whole included layout, so it is
                                            // passed to DividerDisabled1dpBinding.bind instead of
                                            // being kept as a plain View.
                                            DividerDisabled1dpBinding dividerDisabledBinding = DividerDisabled1dpBinding.bind(dividerDisabledView);
                                            id = 2131362530;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362530);
                                            if (imageView3 != null) {
                                                id = 2131362535;
                                                Group group = (Group) ViewBindings.findChildViewById(view, 2131362535);
                                                if (group != null) {
                                                    id = 2131362619;
                                                    View divider4dpView = ViewBindings.findChildViewById(view, 2131362619);
                                                    if (divider4dpView != null) {
                                                        // Same handling as the disabled divider: the
                                                        // included 4dp divider view is bound through
                                                        // Divider4dpBinding before the search goes on.
                                                        Divider4dpBinding divider4dpBinding = Divider4dpBinding.bind(divider4dpView);
                                                        id = 2131362682;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131362682);
                                                        if (imageView4 != null) {
                                                            id = 2131362748;
                                                            ForceCellTextAndValueView forceCellTextAndValueView3 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362748);
                                                            if (forceCellTextAndValueView3 != null) {
                                                                id = 2131362872;
                                                                ForceCellTextAndValueView forceCellTextAndValueView4 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131362872);
                                                                if (forceCellTextAndValueView4 != null) {
                                                                    id = 2131362874;
                                                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362874);
                                                                    if (editText != null) {
                                                                        id = 2131362892;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362892);
                                                                        if (textView2 != null) {
                                                                            id = 2131362893;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362893);
                                                                            if (textView3 != null) {
                                                                                id = 2131362895;
                                                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131362895);
                                                                                if (editText2 != null) {
                                                                                    id = R.id.button_progress_view;
                                                                                    ProgressButton progressButton2 = (ProgressButton) ViewBindings.findChildViewById(view, R.id.button_progress_view);
                                                                                    if (progressButton2 != null) {
                                                                                        id = 2131363119;
                                                                                        ForceCellTextAndValueView forceCellTextAndValueView5 = (ForceCellTextAndValueView) ViewBindings.findChildViewById(view, 2131363119);
                                                                                        if (forceCellTextAndValueView5 != null) {
                                                                                            // The root is cast to CoordinatorLayout, so another
                                                                                            // root type throws ClassCastException. The arguments
                                                                                            // follow the lookup order above, and the constructor
                                                                                            // decides which ones become fields.
                                                                                            return new FragmentMaintenanceReceiptWizardBinding((CoordinatorLayout) view, constraintLayout2, textView, imageView, linearLayout, forceCellTextAndValueView, forceCellTextAndValueView2, progressButton, imageView2, dividerDisabledBinding, imageView3, group, divider4dpBinding, imageView4, forceCellTextAndValueView3, forceCellTextAndValueView4, editText, textView2, textView3, editText2, progressButton2, forceCellTextAndValueView5);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the id recorded for
        // that lookup into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Parameters arrive in lookup order, and field names are numbered by position among views of
     * the same type. For example, imageView3 from the tenth lookup becomes thirdImage and
     * progressButton2 becomes secondButton.
     */
    private FragmentMaintenanceReceiptWizardBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ForceCellTextAndValueView forceCellTextAndValueView, @NonNull ForceCellTextAndValueView forceCellTextAndValueView2, @NonNull ProgressButton progressButton, @NonNull ImageView imageView2, @NonNull DividerDisabled1dpBinding dividerDisabled1dpBinding, @NonNull ImageView imageView3, @NonNull Group group, @NonNull Divider4dpBinding divider4dpBinding, @NonNull ImageView imageView4, @NonNull ForceCellTextAndValueView forceCellTextAndValueView3, @NonNull ForceCellTextAndValueView forceCellTextAndValueView4, @NonNull EditText editText, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull EditText editText2, @NonNull ProgressButton progressButton2, @NonNull ForceCellTextAndValueView forceCellTextAndValueView5) {
        this.rootLayout = coordinatorLayout;
        this.constraintLayout = constraintLayout2;
        this.titleText = textView;
        this.firstImage = imageView;
        this.firstCell = forceCellTextAndValueView;
        this.secondCell = forceCellTextAndValueView2;
        this.firstButton = progressButton;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.cellGroup = group;
        this.fourthImage = imageView4;
        this.thirdCell = forceCellTextAndValueView3;
        this.firstInput = editText;
        this.valueText = textView2;
        this.secondInput = editText2;
        this.secondButton = progressButton2;
        this.fourthCell = forceCellTextAndValueView5;
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        // Returns the typed root. getRoot delegates here, so both accessors return the same
        // CoordinatorLayout.
        return this.rootLayout;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
