/*
 * Concrete binding for the vehicles list layout, which declares no variables, so its only state is
 * a dirty flag. The constructor maps the root and the list into a two-slot array, passes them to
 * the parent, clears the root tag, records the binding on the root and invalidates. invalidateAll
 * sets the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentAdminVehiclesListBindingImpl extends FragmentAdminVehiclesListBinding {

    /**
     * Holds one id, mapped to slot 1; slot 0 is always the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363492, 1);
    }

    public FragmentAdminVehiclesListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 2 is the root slot plus the one listed id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private FragmentAdminVehiclesListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, becomes refreshLayout and slot 1 becomes vehiclesList, so the root
        // must be a SwipeRefreshLayout.
        super(dataBindingComponent, view, 0, (SwipeRefreshLayout) objArr[0], (RecyclerView) objArr[1]);
        this.mDirtyFlags = -1L;
        // The root is refreshLayout itself, so its tag is cleared through the field.
        this.refreshLayout.setTag(null);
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
            // Reads the flag under the same lock that the writers use.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag under the lock, then requests the rebind after releasing it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, Object obj) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
