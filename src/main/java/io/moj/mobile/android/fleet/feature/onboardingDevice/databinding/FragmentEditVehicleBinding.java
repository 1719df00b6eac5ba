/*
 * Holds direct references to the views of the fragment_edit_vehicle layout, so screen code reads
 * fields instead of searching the view tree. Both inflate overloads end in bind. bind looks up
 * every required view by id in a fixed order and hands them to the private constructor, which
 * stores most of them under field names that differ from their layout ids. The root view must be a
 * CoordinatorLayout. The first required view that cannot be found stops bind with a
 * NullPointerException naming its id. All fields are final and set once, in the constructor.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

/**
 * The constructor is private, so an instance exists only through inflate or bind, and only after
 * every required view was found.
 */
public final class FragmentEditVehicleBinding {
    /**
     * Holds the view with id constraintLayoutEnterVehicle.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Holds the EditText with id firstInput.
     */
    public final EditText vehicleName;
    /**
     * Holds the TextView with id hintView.
     */
    public final TextView txtVinHint;
    public final ConstraintLayout footerLayout;
    public final TextView secondLabel;
    /**
     * Holds the EditText with id secondInput.
     */
    public final EditText vehicleOdometer;
    public final TextView subtitleView;
    /**
     * Holds the Button with id saveButton.
     */
    public final Button saveBtn;
    public final TextView thirdLabel;
    public final LayoutToolbarWhiteCenteredBinding toolbarBinding;
    public final TextView titleView;
    /**
     * Holds the EditText with id fourthInput; the one with id thirdInput goes to vehicleVIN
     * instead.
     */
    public final EditText vehicleServiceInterval;
    /**
     * The very view passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    public final CoordinatorLayout rootLayout;
    /**
     * Holds the EditText with id fifthInput, the only input field here whose name matches its id.
     */
    public final EditText fifthInput;
    /**
     * Holds the TextView with id fifthLabel.
     */
    public final TextView txtFleetDesc;
    // Checked-only views in the first version, kept here under the names the edit screen uses.
    public final TextView firstLabel;
    /**
     * Holds the EditText with id thirdInput.
     */
    public final EditText vehicleVIN;
    /**
     * Holds the TextView with id hintEditView.
     */
    public final TextView txtNote;
    /**
     * Holds the ConstraintLayout with id constraintLayoutReferenceNumber, passed in as
     * extraLayout.
     */
    public final ConstraintLayout ccFleetSelector;
    /**
     * Typed as plain View, although bind fills it with the TitleWithInfoLayout whose id is
     * titleWithInfoLayout2, so callers need a cast to reach TitleWithInfoLayout methods.
     */
    public final View ccVinSelector;

    /**
     * Called only from bind after every argument was found non-null, so no field here is ever
     * null. The guideLine, llDescription, sv, textViewTopHeader and titleWithInfoLayoutSecond
     * arguments get no field, yet bind still requires them to be present in the layout.
     */
    private FragmentEditVehicleBinding(CoordinatorLayout rootLayout1, LayoutToolbarWhiteCenteredBinding toolbarBinding,
                                       ConstraintLayout contentLayout, ConstraintLayout extraLayout, ConstraintLayout footerLayout1, View guideLine, LinearLayout llDescription, Button saveButton,
                                       ScrollView sv, TextView textViewTopHeader, TextView titleView1, TextView subtitleView1, TextView hintView1, EditText firstInput, TextView firstLabel,
                                       EditText secondInput, TextView secondLabel, TextView hintEditView, EditText thirdInput, TitleWithInfoLayout titleWithInfoLayoutFirst, EditText fourthInput, TextView thirdLabel,
                                       TitleWithInfoLayout titleWithInfoLayoutSecond, EditText fifthInput, TextView fifthLabel) {
        this.rootLayout = rootLayout1;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout1;
        this.saveBtn = saveButton;
        this.titleView = titleView1;
        this.subtitleView = subtitleView1;
        this.txtVinHint = hintView1;
        this.vehicleName = firstInput;
        this.vehicleOdometer = secondInput;
        this.secondLabel = secondLabel;
        this.vehicleServiceInterval = fourthInput;
        this.thirdLabel = thirdLabel;
        this.fifthInput = fifthInput;
        this.txtFleetDesc = fifthLabel;
        this.firstLabel = firstLabel;
        this.vehicleVIN = thirdInput;
        this.txtNote = hintEditView;
        this.ccFleetSelector = extraLayout;
        // Of the two TitleWithInfoLayout arguments, the first (id titleWithInfoLayout2) is the one
        // kept here; the second (id titleWithInfoLayout) only had to exist.
        this.ccVinSelector = titleWithInfoLayoutFirst;
    }

    /**
     * Returns the top view of the bound tree, the same CoordinatorLayout that was passed to bind.
     */
    public CoordinatorLayout getRoot() { return rootLayout; }

    public static FragmentEditVehicleBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentEditVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. Passing parent still lets the inflater build layout params that suit it, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_edit_vehicle, parent, false);
        // parent must be non-null whenever attachToParent is true, or this call throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        // Binding runs after attaching, so when a required view is missing, the root has already
        // been added to parent before the exception is thrown.
        return bind(root);
    }

    public static FragmentEditVehicleBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // nested ifs fall through to the throw with that id. For example, if footerLayout is
        // missing, id was just set to R.id.footerLayout, its null check fails, and the message
        // names footerLayout.
        int id = R.id.toolbar_layout;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when rootView is not a ViewGroup, in which case bind throws on the toolbar id.
        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
        if (toolbar != null) {
            // The toolbar View is not cast; it is bound through the toolbar layout's own binding
            // class before any other view is checked.
            LayoutToolbarWhiteCenteredBinding toolbarBinding = LayoutToolbarWhiteCenteredBinding.bind(toolbar);
            id = R.id.constraintLayoutEnterVehicle;
            // Each cast assumes the layout gives this id to the named widget type; a different
            // type throws ClassCastException here instead of the missing-view exception.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayoutEnterVehicle);
            if (contentLayout != null) {
                id = R.id.constraintLayoutReferenceNumber;
                ConstraintLayout extraLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayoutReferenceNumber);
                if (extraLayout != null) {
                    id = R.id.footerLayout;
                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.footerLayout);
                    if (footerLayout != null) {
                        id = R.id.guideLine;
                        View guideLine = ViewBindings.findChildViewById(rootView, R.id.guideLine);
                        if (guideLine != null) {
                            id = R.id.llDescription;
                            LinearLayout llDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llDescription);
                            if (llDescription != null) {
                                id = R.id.saveButton;
                                Button saveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.saveButton);
                                if (saveButton != null) {
                                    id = R.id.scrollViewInstructions;
                                    ScrollView sv = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollViewInstructions);
                                    if (sv != null) {
                                        id = R.id.textViewTopHeader;
                                        TextView textViewTopHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTopHeader);
                                        if (textViewTopHeader != null) {
                                            id = R.id.titleView;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleView);
                                            if (titleView != null) {
                                                id = R.id.subtitleView;
                                                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleView);
                                                if (subtitleView != null) {
                                                    id = R.id.hintView;
                                                    TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, R.id.hintView);
                                                    if (hintView != null) {
                                                        id = R.id.firstInput;
                                                        EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.firstInput);
                                                        if (firstInput != null) {
                                                            id = R.id.firstLabel;
                                                            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstLabel);
                                                            if (firstLabel != null) {
                                                                id = R.id.secondInput;
                                                                EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.secondInput);
                                                                if (secondInput != null) {
                                                                    id = R.id.secondLabel;
                                                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondLabel);
                                                                    if (secondLabel != null) {
                                                                        id = R.id.hintEditView;
                                                                        TextView hintEditView = (TextView) ViewBindings.findChildViewById(rootView, R.id.hintEditView);
                                                                        if (hintEditView != null) {
                                                                            id = R.id.thirdInput;
                                                                            EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.thirdInput);
                                                                            if (thirdInput != null) {
                                                                                id = R.id.titleWithInfoLayout2;
                                                                                // Looked up before the view with id
                                                                                // titleWithInfoLayout, and the two land in different
                                                                                // constructor slots, so swapping their ids changes
                                                                                // which one ccVinSelector holds.
                                                                                TitleWithInfoLayout titleWithInfoLayoutFirst = (TitleWithInfoLayout) ViewBindings.findChildViewById(rootView, R.id.titleWithInfoLayout2);
                                                                                if (titleWithInfoLayoutFirst != null) {
                                                                                    id = R.id.fourthInput;
                                                                                    EditText fourthInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.fourthInput);
                                                                                    if (fourthInput != null) {
                                                                                        id = R.id.thirdLabel;
                                                                                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.thirdLabel);
                                                                                        if (thirdLabel != null) {
                                                                                            id = R.id.titleWithInfoLayout;
                                                                                            TitleWithInfoLayout tilSecondTitleInfo = (TitleWithInfoLayout) ViewBindings.findChildViewById(rootView, R.id.titleWithInfoLayout);
                                                                                            if (tilSecondTitleInfo != null) {
                                                                                                id = R.id.fifthInput;
                                                                                                EditText fifthInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.fifthInput);
                                                                                                if (fifthInput != null) {
                                                                                                    id = R.id.fifthLabel;
                                                                                                    TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.fifthLabel);
                                                                                                    if (fifthLabel != null) {
                                                                                                        // Reached only when all lookups succeeded. The root
                                                                                                        // itself is cast last, so a root that is not a
                                                                                                        // CoordinatorLayout throws ClassCastException only
                                                                                                        // after every child was found.
                                                                                                        return new FragmentEditVehicleBinding((CoordinatorLayout) rootView, toolbarBinding,
                                                                                                                contentLayout, extraLayout, footerLayout, guideLine, llDescription,
                                                                                                                saveButton, sv, textViewTopHeader, titleView, subtitleView, hintView,
                                                                                                                firstInput, firstLabel, secondInput, secondLabel, hintEditView, thirdInput,
                                                                                                                titleWithInfoLayoutFirst, fourthInput, thirdLabel, tilSecondTitleInfo,
                                                                                                                fifthInput, fifthLabel);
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
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName returns the full name in
        // package:type/entry form, so the message ends with something like id/saveButton when that
        // button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
