/*
 * Concrete binding for the driver details layout, with no variables and no observed fields. The
 * constructor maps six views, five of them placed through sViewsWithIds, hands them to the base
 * class, clears the root's tag and marks a pass as pending. executeBindings() only clears
 * mDirtyFlags, so nothing in this class ever sets text on the toolbar or the two text views.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentDriverDetailsBindingImpl extends FragmentDriverDetailsBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 receive views that have ids but no binding expressions; slot 0 is the root
        // CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 1);
        sViewsWithIds.put(2131363319, 2);
        sViewsWithIds.put(2131363330, 3);
        sViewsWithIds.put(2131363329, 4);
        sViewsWithIds.put(2131362474, 5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDriverDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange() always returning false. primaryText comes from
        // bindings[4] and secondaryText from bindings[3], the reverse of their parameter order.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (FragmentContainerView) bindings[5]
            , (Toolbar) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single flag 0x1, so hasPendingBindings() reports true until the first
        // executeBindings() clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, whatever the id, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass: with no variables there is nothing to read or
        // write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
