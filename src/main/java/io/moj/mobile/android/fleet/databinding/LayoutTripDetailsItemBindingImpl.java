/*
 * Concrete binding for the trip details item. It maps six child view ids to array slots, passes
 * those views to the parent constructor, and keeps a pending-rebind flag. Nothing is bound to
 * variables, so executeBindings only clears that flag.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class LayoutTripDetailsItemBindingImpl extends LayoutTripDetailsItemBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slots 1 to 6 are for children and slot 0 holds the root, hence the array of 7 requested
        // below.
        viewIdIndexes.put(2131363369, 1);
        viewIdIndexes.put(2131363370, 2);
        viewIdIndexes.put(2131363371, 3);
        viewIdIndexes.put(2131363367, 4);
        viewIdIndexes.put(2131363372, 5);
        viewIdIndexes.put(2131363368, 6);
    }

    /**
     * Starts with all bits set; invalidateAll narrows it to 1 and executeBindings resets it to 0,
     * the only value hasPendingBindings treats as clean.
     */
    public long dirtyFlags = -1;

    public LayoutTripDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private LayoutTripDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table, not field order: slot 4 becomes firstText, slot 6
        // secondText, slot 1 thirdText and slot 2 the icon.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root, and invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read in hasPendingBindings and the reset
        // in executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
