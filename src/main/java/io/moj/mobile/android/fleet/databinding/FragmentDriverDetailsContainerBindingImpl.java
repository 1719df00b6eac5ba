/*
 * Concrete binding for the container layout. It maps eight views by slot, hands seven of them to
 * the base class and then has nothing to update. Views with ids are placed by sViewsWithIds into
 * slots 1 to 7, while slot 0 is the root CoordinatorLayout, whose tag is cleared after capture.
 * The constructor ends with invalidateAll(), so hasPendingBindings() stays true until the first
 * pass clears the flag.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

/**
 * No variables or observed fields, so executeBindings() touches no view; the dirty flag only records whether a
 * pass is pending.
 */
public class FragmentDriverDetailsContainerBindingImpl extends FragmentDriverDetailsContainerBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers decide the casts in the constructor: for example, slot 1 becomes the
        // TabLayout and slot 7 the ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363155, 1);
        sViewsWithIds.put(2131362160, 2);
        sViewsWithIds.put(2131362285, 3);
        sViewsWithIds.put(2131362290, 4);
        sViewsWithIds.put(2131362358, 5);
        sViewsWithIds.put(2131363042, 6);
        sViewsWithIds.put(2131363000, 7);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverDetailsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size, covering slot 0 and slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentDriverDetailsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no LiveData is registered, which matches onFieldChange()
        // always returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ViewPager) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[7]
            , (Button) bindings[6]
            , (TabLayout) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x1 so hasPendingBindings turns true. executeBindings() then clears it without updating any view.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, and none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only effect of a pass is to reset the flag, which makes hasPendingBindings() return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
