/*
 * Concrete binding for the admin activity layout with no bound expressions. The constructor maps
 * the view tree into a four-slot array, hands the typed views to the base class, and marks itself
 * dirty. dirtyFlags, read and written under synchronized(this), is the only state. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import androidx.databinding.DataBindingComponent;

public class ActivityAdminBindingImpl extends ActivityAdminBinding {
    // View ids and their slots in the bindings array
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 0 holds the root, so the ID'd views take slots 1 to 3.
        sparseIntArray.put(2131362810, 1);
        sparseIntArray.put(2131362826, 2);
        sparseIntArray.put(2131362814, 3);
    }

    public ActivityAdminBindingImpl(DataBindingComponent component, View root) {
        // 4 is the array size, the root plus three ID'd views; null means there are no included
        // layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewsWithIds));
    }

    private ActivityAdminBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots and parameters differ in order: slot 3 becomes the Button and slot 2 the
        // NavigationView.
        super(component, root, 0, (DrawerLayout) bindings[0], (FragmentContainerView) bindings[1], (Button) bindings[3], (NavigationView) bindings[2]);
        this.dirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        // Records this binding on the root view so a later bind of the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state.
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
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable ID and stores nothing.
        return true;
    }
}
