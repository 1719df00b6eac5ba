/*
 * Builds the admin home binding. mapBindings fills four slots: the root CoordinatorLayout at 0 and
 * three mapped views at 1 to 3, all of which go to the parent constructor. With no variables, the
 * dirty flag only records rebind requests; invalidateAll sets it and executeBindings clears it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class FragmentAdminHomeBindingImpl extends FragmentAdminHomeBinding  {

    /**
     * Keys are view IDs and values are slots 1 to 3. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362474, 1);
        sViewsWithIds.put(2131362056, 2);
        sViewsWithIds.put(2131363468, 3);
    }

    public FragmentAdminHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentAdminHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            );
        // coordinatorLayout comes from slot 0. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until executeBindings runs.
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
        // Returns true for any ID and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int absoluteFieldId) {
        // Zero local fields were registered, so nothing is observed.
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
