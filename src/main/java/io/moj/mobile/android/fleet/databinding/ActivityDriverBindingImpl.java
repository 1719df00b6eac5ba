/*
 * Concrete binding for the driver activity layout, which has nothing to evaluate at bind time. The
 * constructor collects the root and three ID'd views into a four-slot array and passes them typed
 * to the base class. A single dirtyFlags field guarded by synchronized(this) tracks whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * tests it.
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

public class ActivityDriverBindingImpl extends ActivityDriverBinding {
    // View ids and their slots in the bindings array
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each entry maps a view ID to its slot, starting at 1 because slot 0 is the root.
        sparseIntArray.put(2131362810, 1);
        sparseIntArray.put(2131362826, 2);
        sparseIntArray.put(2131362814, 3);
    }

    public ActivityDriverBindingImpl(DataBindingComponent component, View root) {
        // The array length 4 covers the root plus three mapped views; null means no included
        // layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewsWithIds));
    }

    private ActivityDriverBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Note the swap: slot 3 is passed as the Button and slot 2 as the NavigationView.
        super(component, root, 0, (DrawerLayout) bindings[0], (FragmentContainerView) bindings[1], (Button) bindings[3], (NavigationView) bindings[2]);
        this.dirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        // Stores this binding on the root so later lookups on that view return it.
        setRootTag(root);
        // Marks the binding dirty and then calls requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only resets the pending state.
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
        // Returning false means no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable ID without storing it.
        return true;
    }
}
