/*
 * Binds the about screen's layout. The constructor maps the inflated view tree into a 16-slot
 * array, passes ten of those views to the parent binding, binds the four divider includes and
 * registers itself on the root view. The class has no variables and observes no fields, so its
 * dirty flag only records whether a rebind was asked for. invalidateAll sets the flag,
 * hasPendingBindings reports it and executeBindings clears it without writing to any view.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    /**
     * Maps view IDs to slots in the bindings array; mapBindings stores each view carrying one of
     * these IDs at its slot. Only slots 6 to 15 appear here; slots 0 to 5 have no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362001, 6);
        sViewsWithIds.put(2131363319, 7);
        sViewsWithIds.put(2131363322, 8);
        sViewsWithIds.put(2131361810, 9);
        sViewsWithIds.put(2131361809, 10);
        sViewsWithIds.put(2131363248, 11);
        sViewsWithIds.put(2131361808, 12);
        sViewsWithIds.put(2131362986, 13);
        sViewsWithIds.put(2131361807, 14);
        sViewsWithIds.put(2131362987, 15);
    }

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the six unmapped slots 0 to 5 plus the ten mapped ones. The null
        // argument passes no included-layout table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // The included dividers are bound but not kept.
        if (bindings[2] != null) {
            SolidDivider4dpBinding.bind((android.view.View) bindings[2]);
        }
        // A slot stays null when mapBindings found no view for it, so each check keeps bind from
        // receiving null.
        if (bindings[3] != null) {
            SolidDivider4dpBinding.bind((android.view.View) bindings[3]);
        }
        if (bindings[4] != null) {
            SolidDivider4dpBinding.bind((android.view.View) bindings[4]);
        }
        if (bindings[5] != null) {
            SolidDivider4dpBinding.bind((android.view.View) bindings[5]);
        }
        // setRootTag records this binding on the root view. It runs only after every slot has been
        // read, so the binding is complete before it is attached.
        setRootTag(root);
        // Narrows the dirty flag to 1 and asks for a rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int absoluteFieldId) {
        // Zero local fields were passed to super, so no field change is ever handled.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
