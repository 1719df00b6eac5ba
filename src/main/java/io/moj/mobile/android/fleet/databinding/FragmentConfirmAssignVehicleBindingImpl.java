/*
 * Concrete data binding for a layout whose root is a CoordinatorLayout: the constructor maps the
 * inflated hierarchy into a nine-slot array through sViewIdIndices, hands eight typed views to the
 * parent constructor, clears the root's tag, then marks everything dirty. It has no variables or
 * observed fields, so a rebind only clears the single dirty flag, and hasPendingBindings reports
 * true from construction until executeBindings has run.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;

public class FragmentConfirmAssignVehicleBindingImpl extends FragmentConfirmAssignVehicleBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewIdIndices = new SparseIntArray();

    static {
        sViewIdIndices.put(2131362001, 1);
        sViewIdIndices.put(2131363319, 2);
        sViewIdIndices.put(2131363330, 3);
        sViewIdIndices.put(2131362023, 4);
        sViewIdIndices.put(2131363488, 5);
        sViewIdIndices.put(2131363493, 6);
        sViewIdIndices.put(2131363497, 7);
        sViewIdIndices.put(2131362257, 8);
    }

    /**
     * Starts at -1 (every bit set), so the binding counts as pending even before invalidateAll
     * narrows the value to bit 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentConfirmAssignVehicleBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Nine slots: index 0 holds the root cast below, and indices 1 to 8 come from the table
        // above, so this count must grow with any new table entry.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, null, sViewIdIndices));
    }

    private FragmentConfirmAssignVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick views by table index, not by declaration order; for example, the
        // ProgressButton comes from index 8, the last table entry.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[4]
                , (ProgressButton) bindings[8]
                , (Toolbar) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first binding pass is scheduled without
        // any action from the caller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
