/*
 * Implements the binding for the vehicle details overview layout. The public constructor has
 * mapBindings gather the tagged views into 30 slots, and the private constructor casts each slot
 * to the type the superclass expects. A dirty-flag word guarded by synchronized(this) tracks
 * pending work: invalidateAll sets a bit and requests a rebind, hasPendingBindings reports any set
 * bit, and executeBindings clears the word without touching any view. The only variable
 * setVariable accepts is the info button click listener.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class FragmentVehicleDetailsOverviewBindingImpl extends FragmentVehicleDetailsOverviewBinding {
    /**
     * Maps view ids to slot numbers 1 to 29 in the array mapBindings fills; slot 0 is absent, and
     * the constructor reads it as the ScrollView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362709, 1);
        sViewsWithIds.put(2131363347, 2);
        sViewsWithIds.put(2131362711, 3);
        sViewsWithIds.put(2131362069, 4);
        sViewsWithIds.put(2131362070, 5);
        sViewsWithIds.put(2131362168, 6);
        sViewsWithIds.put(2131363478, 7);
        sViewsWithIds.put(2131363483, 8);
        sViewsWithIds.put(2131363479, 9);
        sViewsWithIds.put(2131363471, 10);
        sViewsWithIds.put(2131363128, 11);
        sViewsWithIds.put(2131363129, 12);
        sViewsWithIds.put(2131362554, 13);
        sViewsWithIds.put(2131363474, 14);
        sViewsWithIds.put(2131363484, 15);
        sViewsWithIds.put(2131363463, 16);
        sViewsWithIds.put(2131363469, 17);
        sViewsWithIds.put(2131363494, 18);
        sViewsWithIds.put(2131363495, 19);
        sViewsWithIds.put(2131363480, 20);
        sViewsWithIds.put(2131363482, 21);
        sViewsWithIds.put(2131363481, 22);
        sViewsWithIds.put(2131363486, 23);
        sViewsWithIds.put(2131363470, 24);
        sViewsWithIds.put(2131363473, 25);
        sViewsWithIds.put(2131363472, 26);
        sViewsWithIds.put(2131363475, 27);
        sViewsWithIds.put(2131363476, 28);
        sViewsWithIds.put(2131363000, 29);
    }

    public FragmentVehicleDetailsOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 must be one more than the highest slot number, 29, or mapBindings has no room for
        // the last view; null means the layout declares no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private FragmentVehicleDetailsOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount 0 means no observable fields. A slot cast to the wrong type throws
        // ClassCastException here, so any slot change needs the table and this list changed
        // together.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.view.View) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]);
        // Clears the tag the layout placed on the ScrollView once it has been mapped; setRootTag
        // then stores this binding on the root for later lookups.
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs; this
                // replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through ViewDataBinding instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The constant 4 is the variable id used for the listener; setVariable returns false for
        // any other id.
        if (4 == variableId) {
            setInfoButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoButtonClickListener(@Nullable android.view.View.OnClickListener InfoButtonClickListener) {
        // Only the field changes: mDirtyFlags is untouched and no rebind is requested.
        this.infoButtonClickListener = InfoButtonClickListener;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change notification ever reaches this method.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so running the bindings only marks them as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
