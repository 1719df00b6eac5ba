/*
 * Concrete binding for the copy layout, which declares no variables or expressions, so its
 * data-binding lifecycle reduces to one dirty flag. Construction maps the view tree into an array
 * through sViewsWithIds, passes the typed views to the abstract parent, tags the root and
 * invalidates. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public class FragmentAdminShareLocationCopyBindingImpl extends FragmentAdminShareLocationCopyBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings; slot 0 is the root, so these six
     * ids fill slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending; only zero counts as up to date.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362001, 1);
        sparseIntArray.put(2131363319, 2);
        sparseIntArray.put(2131363306, 3);
        sparseIntArray.put(2131362661, 4);
        sparseIntArray.put(2131362175, 5);
        sparseIntArray.put(2131362256, 6);
    }

    public FragmentAdminShareLocationCopyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array size 7 covers the root in slot 0 plus the six slots listed in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private FragmentAdminShareLocationCopyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are cast by position, so each slot number must match the view type the parent
        // expects; for example the view whose id was put at 5 becomes titleText and the one at 6
        // becomes copyButton.
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (TextView) objArr[5], (MaterialButton) objArr[6], (EditText) objArr[4], (TextView) objArr[3], (Toolbar) objArr[2]);
        // Starts with every bit set; invalidateAll, called next, replaces this with 1.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll write it
            // under.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling the rebind never happens while holding
        // this object's monitor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, Object obj) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
