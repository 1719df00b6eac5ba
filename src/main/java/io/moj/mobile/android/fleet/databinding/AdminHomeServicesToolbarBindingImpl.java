/*
 * Concrete binding for the admin services toolbar layout with nothing to evaluate. The constructor
 * maps an AppBarLayout root, a toolbar and a title view into a three-slot array and hands the last
 * two to the base class. A dirtyFlags field under synchronized(this) marks a pending rebind:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

public class AdminHomeServicesToolbarBindingImpl extends AdminHomeServicesToolbarBinding {
    // View ids and their slots in the bindings array
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The two mapped views take slots 1 and 2 because slot 0 is the root.
        sparseIntArray.put(2131363319, 1);
        sparseIntArray.put(2131363322, 2);
    }

    public AdminHomeServicesToolbarBindingImpl(DataBindingComponent component, View root) {
        // 3 is the array length, the root plus two mapped views; null means there are no included
        // layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewsWithIds));
    }

    private AdminHomeServicesToolbarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 becomes the Toolbar and slot 2 the title TextView; slot 0 is handled separately
        // as the AppBarLayout root.
        super(component, root, 0, (Toolbar) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((AppBarLayout) bindings[0]).setTag(null);
        // Links this binding to the root view so later lookups return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all executing does, since nothing is bound.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable ID without storing it.
        return true;
    }
}
