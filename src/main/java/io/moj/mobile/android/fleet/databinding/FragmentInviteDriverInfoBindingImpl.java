/*
 * Concrete binding for the invite form. mapBindings collects the layout's views into a twelve-slot
 * array, and sViewsWithIds places each id-bearing view at a fixed slot. The private constructor
 * casts those slots into the parent's parameters. With no variables, the dirty flags carry a
 * single bit set by invalidateAll, and executeBindings only clears it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInviteDriverInfoBindingImpl extends FragmentInviteDriverInfoBinding  {

    /**
     * Maps a view id to its slot in the bindings array. Slots 1 to 11 are listed here, and slot 0
     * holds the root, which the constructor casts to CoordinatorLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 1);
        sViewsWithIds.put(2131363319, 2);
        sViewsWithIds.put(2131363306, 3);
        sViewsWithIds.put(2131363211, 4);
        sViewsWithIds.put(2131363109, 5);
        sViewsWithIds.put(2131362797, 6);
        sViewsWithIds.put(2131362624, 7);
        sViewsWithIds.put(2131362953, 8);
        sViewsWithIds.put(2131362331, 9);
        sViewsWithIds.put(2131362330, 10);
        sViewsWithIds.put(2131363000, 11);
    }

    public FragmentInviteDriverInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentInviteDriverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order, because the order comes from sViewsWithIds. For
        // example, titleText gets bindings[10], the toolbar gets bindings[2], and the progress bar
        // gets bindings[11].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (io.moj.mobile.android.fleet.base.view.widget.ProgressButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // The root is tagged before invalidateAll so that the rebind it requests finds this
        // binding through its root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0, the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports every variableId as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables, there is nothing to push to the views; the only work is clearing
            // the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
