/*
 * Concrete binding for fragment_color_picker. mapBindings resolves fourteen view slots using
 * viewIdToIndex, and the private constructor casts them into the parent's parameters. It then tags
 * the root and marks the binding dirty. With no variables or observed fields, the invalidate,
 * pending and execute methods only set, test and clear dirtyFlags under the instance lock.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class FragmentColorPickerBindingImpl extends FragmentColorPickerBinding  {

    /**
     * Slots 1 to 13 come from view ids and slot 0 is the root ConstraintLayout, so mapBindings is
     * given 14 slots.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.large_divider, 1);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.colorPickerButton, 2);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.toolbar_title, 3);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.small_divider, 4);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.previewImage, 5);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.titleText, 6);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.view, 7);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.colorList, 8);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.group6, 9);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.footerNotice, 10);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.buttonCancel, 11);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.buttonSubmit, 12);
        viewIdToIndex.put(io.moj.mobile.android.fleet.R.id.frameLayout, 13);
    }

    /**
     * -1L has every bit set, so the binding reads as pending until invalidateAll stores 0x1L and
     * executeBindings stores 0.
     */
    public long dirtyFlags = -1L;

    public FragmentColorPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
    }

    /**
     * Each slot is cast to the parameter type at its position. A wrong type throws
     * ClassCastException, and a view that was not found is passed as null.
     */
    private FragmentColorPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (RecyclerView) bindings[8]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags root with this binding, so later lookups on the root view return this instance.
        setRootTag(root);
        // Runs after the views are resolved and the root is tagged, so the requested rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the lock before requestRebind() so the scheduled work sees a dirty binding.
        synchronized(this) {
                // Overwrites any earlier value, including the initial -1L, with exactly 0x1L.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value; false only once executeBindings has stored 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
