/*
 * Builds the admin alerts binding from an inflated view tree. mapBindings fills a 21-slot array,
 * and the private constructor casts each slot to its view type and passes it to the parent. It
 * binds the included toolbar only when that slot holds a view. No variables or observed fields
 * exist, so the dirty flag only tracks rebind requests. invalidateAll sets the flag to 1,
 * hasPendingBindings reports whether it is nonzero and executeBindings resets it to 0.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class FragmentAdminAlertsBindingImpl extends FragmentAdminAlertsBinding  {

    /**
     * Maps view IDs to slots 1 to 20. Slot 0 has no entry; the constructor casts it to the root
     * ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363324, 1);
        sViewsWithIds.put(2131362438, 2);
        sViewsWithIds.put(2131362713, 3);
        sViewsWithIds.put(2131362129, 4);
        sViewsWithIds.put(2131362439, 5);
        sViewsWithIds.put(2131362441, 6);
        sViewsWithIds.put(2131362188, 7);
        sViewsWithIds.put(2131362491, 8);
        sViewsWithIds.put(2131362493, 9);
        sViewsWithIds.put(2131363431, 10);
        sViewsWithIds.put(2131363177, 11);
        sViewsWithIds.put(2131362245, 12);
        sViewsWithIds.put(2131362704, 13);
        sViewsWithIds.put(2131362481, 14);
        sViewsWithIds.put(2131362044, 15);
        sViewsWithIds.put(2131361973, 16);
        sViewsWithIds.put(2131362310, 17);
        sViewsWithIds.put(2131363019, 18);
        sViewsWithIds.put(2131363230, 19);
        sViewsWithIds.put(2131363512, 20);
    }

    public FragmentAdminAlertsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the 20 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentAdminAlertsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // actionRequired comes from slot 16 and active from slot 15. Reordering a cast moves a
        // view into the wrong field.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , bindings[1] != null ? io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding.bind((android.view.View) bindings[1]) : null
            , (com.google.android.material.chip.Chip) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        // this.root is the ConstraintLayout from slot 0. Its tag is cleared before setRootTag
        // records this binding on the view that was passed in.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears the flag.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int absoluteFieldId) {
        // The super call registered zero local fields, so no change is ever handled.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Only clears the flag; no view depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
