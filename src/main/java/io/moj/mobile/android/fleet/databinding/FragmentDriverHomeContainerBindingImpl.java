/*
 * Concrete binding with no variables and no observed fields, so its dirty word only tracks whether
 * a bind pass is still due. The constructor maps views by id into a three-slot array and passes
 * the navigation bar and container up to the abstract class. It then calls invalidateAll, which
 * sets the flag and requests a rebind; executeBindings clears it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;

public class FragmentDriverHomeContainerBindingImpl extends FragmentDriverHomeContainerBinding {

    /**
     * Maps view ids to array slots: the container id to slot 1 and the navigation id to slot 2,
     * with slot 0 being the root. The first id is the same one FragmentDriverHomeBinding looks up.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362474, 1);
        sparseIntArray.put(2131362056, 2);
    }

    public FragmentDriverHomeContainerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root plus the two ids in sViewsWithIds; no includes are passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observable fields (localFieldCount is 0), so no change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // The layout declares no variables; any id is accepted and nothing is stored.
        return true;
    }

    private FragmentDriverHomeContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[2] is the navigation bar and objArr[1] the container, matching the slots in
        // sViewsWithIds. Swapping those entries would make these casts fail.
        super(dataBindingComponent, view, 0, (BottomNavigationView) objArr[2], (FragmentContainerView) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
