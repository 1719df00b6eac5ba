/*
 * Concrete binding for the admin fleeted toolbar layout, which has no bound expressions. The
 * constructor maps an AppBarLayout root and four ID'd views into a five-slot array, passes them
 * typed to the base class, and marks itself dirty. dirtyFlags, used under synchronized(this), is
 * the only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

public class AdminHomeFleetedToolbarBindingImpl extends AdminHomeFleetedToolbarBinding {
    // View ids and their slots in the bindings array
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 1 to 4 follow the root at slot 0.
        sparseIntArray.put(2131363319, 1);
        sparseIntArray.put(2131363331, 2);
        sparseIntArray.put(2131362068, 3);
        sparseIntArray.put(2131363211, 4);
    }

    public AdminHomeFleetedToolbarBindingImpl(DataBindingComponent component, View root) {
        // Array size 5 is the root plus four mapped views; null means there are no included
        // layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewsWithIds));
    }

    private AdminHomeFleetedToolbarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Parameters are reordered from the slots: slots 3 and 4 go first as Button and TextView,
        // then slots 1 and 2 as Toolbar and ImageView.
        super(component, root, 0, (Button) bindings[3], (TextView) bindings[4], (Toolbar) bindings[1], (ImageView) bindings[2]);
        // All bits set keep the binding pending until executeBindings() clears it.
        this.dirtyFlags = -1L;
        ((AppBarLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so later binds of that root find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions, executing only marks the binding clean.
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
        // No observed fields exist, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable ID and keeps nothing.
        return true;
    }
}
