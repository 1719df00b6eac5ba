/*
 * Concrete binding for fragment_alert_filter. It maps the inflated view tree into a 55-slot array,
 * casts the slots into the parent constructor's parameters, and runs the dirty-flag cycle that
 * ViewDataBinding expects. Construction resolves the views once through mapBindings with
 * viewIdToIndex, binds sixteen SolidDivider4dpBinding includes, tags the root with this binding
 * and marks it dirty. There are no variables or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear dirtyFlags, each under the
 * instance lock.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentAlertFilterBindingImpl extends FragmentAlertFilterBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 to 17 are not in this
     * map: the constructor reads slot 0 as the root, slot 1 as a LinearLayout and slots 2 to 17 as
     * divider includes.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Slot numbers run without gaps from 18 to 54, so the highest slot plus one gives the
        // array size of 55 passed to mapBindings.
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filter_toolbar, 18);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.alert_filter_title, 19);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filter_divider_1, 20);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filter_group, 21);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filter_event_icon, 22);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.first_checkbox, 23);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.first_checkbox_label, 24);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.second_checkbox, 25);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.second_checkbox_label, 26);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.third_checkbox, 27);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.third_checkbox_label, 28);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.fourth_checkbox, 29);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.fourth_checkbox_label, 30);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.fifth_checkbox, 31);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.fifth_checkbox_label, 32);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.sixth_checkbox, 33);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.sixth_checkbox_label, 34);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.seventh_checkbox, 35);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.seventh_checkbox_label, 36);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filter_divider_2, 37);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filter_divider_3, 38);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.eighth_checkbox, 39);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.eighth_checkbox_label, 40);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.ninth_checkbox, 41);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.ninth_checkbox_label, 42);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.tenth_checkbox, 43);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.tenth_checkbox_label, 44);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.eleventh_checkbox, 45);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.eleventh_checkbox_label, 46);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.twelfth_checkbox, 47);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.twelfth_checkbox_label, 48);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.thirteenth_checkbox, 49);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.thirteenth_checkbox_label, 50);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.space_filler, 51);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filters_overview_area, 52);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.overview_text, 53);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.filter_select_button, 54);
    }

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 0x1L.
     */
    public long dirtyFlags = -1L;

    /**
     * Public constructor used when the layout is inflated or bound. mapBindings walks root and
     * fills an array of 55 entries, and a slot stays null when its view is not found.
     */
    public FragmentAlertFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, viewIdToIndex));
    }

    /**
     * Each cast assumes the slot holds that view type. A mismatch throws ClassCastException here,
     * while a null slot is passed through as null.
     */
    private FragmentAlertFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, which matches onFieldChange having no observed fields to react to.
        super(bindingComponent, root, 0
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[49]
            , (TextView) bindings[48]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (Button) bindings[54]
            , (AppCompatImageView) bindings[20]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[47]
            , (TextView) bindings[46]
            , (LinearLayout) bindings[52]
            , (Button) bindings[53]
            , (ConstraintLayout) bindings[21]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[22]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[38]
            , (TextView) bindings[37]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[45]
            , (TextView) bindings[44]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[43]
            , (TextView) bindings[42]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[31]
            , (TextView) bindings[30]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[33]
            , (TextView) bindings[32]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[40]
            , (TextView) bindings[39]
            , (TextView) bindings[50]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[51]
            , (RadioGroup) bindings[23]
            , (RadioButton) bindings[24]
            , (RadioButton) bindings[25]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[36]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (Toolbar) bindings[19]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[29]
            , (TextView) bindings[28]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[41]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each divider include is bound only when its slot is non-null, so
        // SolidDivider4dpBinding.bind is never handed a null view when that include was not found.
        final Object view1 = bindings[2] != null ? SolidDivider4dpBinding.bind((View) bindings[2]) : null;
        final Object view2 = bindings[11] != null ? SolidDivider4dpBinding.bind((View) bindings[11]) : null;
        final Object view3 = bindings[12] != null ? SolidDivider4dpBinding.bind((View) bindings[12]) : null;
        final Object view4 = bindings[13] != null ? SolidDivider4dpBinding.bind((View) bindings[13]) : null;
        final Object view5 = bindings[14] != null ? SolidDivider4dpBinding.bind((View) bindings[14]) : null;
        final Object view6 = bindings[15] != null ? SolidDivider4dpBinding.bind((View) bindings[15]) : null;
        final Object view7 = bindings[16] != null ? SolidDivider4dpBinding.bind((View) bindings[16]) : null;
        final Object view8 = bindings[17] != null ? SolidDivider4dpBinding.bind((View) bindings[17]) : null;
        final Object view9 = bindings[3] != null ? SolidDivider4dpBinding.bind((View) bindings[3]) : null;
        final Object view10 = bindings[4] != null ? SolidDivider4dpBinding.bind((View) bindings[4]) : null;
        final Object view11 = bindings[5] != null ? SolidDivider4dpBinding.bind((View) bindings[5]) : null;
        final Object view12 = bindings[6] != null ? SolidDivider4dpBinding.bind((View) bindings[6]) : null;
        final Object view13 = bindings[7] != null ? SolidDivider4dpBinding.bind((View) bindings[7]) : null;
        final Object view14 = bindings[8] != null ? SolidDivider4dpBinding.bind((View) bindings[8]) : null;
        final Object view15 = bindings[9] != null ? SolidDivider4dpBinding.bind((View) bindings[9]) : null;
        final Object view16 = bindings[10] != null ? SolidDivider4dpBinding.bind((View) bindings[10]) : null;
        // Stores this binding on the root view, so a later DataBindingUtil lookup on root returns
        // this instance instead of building a second one.
        setRootTag(root);
        // Called last, after every view is resolved and the root is tagged. The rebind it requests
        // therefore sees a fully built binding, and dirtyFlags goes from -1L to 0x1L.
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the instance lock and then calls requestRebind(); the flag must be set
     * before requestRebind() runs so the pending work sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier value, including the initial -1L,
                // becomes exactly 0x1L.
                dirtyFlags = 0x1L;
        }
        // Runs after the synchronized block ends, so requestRebind is called here without this
        // binding's monitor held.
        requestRebind();
    }

    /**
     * Reads dirtyFlags under the same lock that invalidateAll and executeBindings() take, so a write made on
     * another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the result is true from construction until
            // executeBindings stores 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when dirtyFlags is 0, which within this class happens only after
        // executeBindings.
        return false;
    }

    /**
     * Returns true for any variableId and ignores the value. The binding declares no variables, so
     * nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no field update triggers a rebind; with localFieldCount
     * 0, no fields are registered anyway.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so executing only clears dirtyFlags under the lock.
     * After that, hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
