/*
 * Concrete binding for the four infraction label pairs. It looks up the layout's views by id,
 * hands them to the parent constructor in the order that constructor expects, and tracks whether a
 * rebind is pending. No variables or observable fields are bound, so a rebind only clears the
 * pending flag.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class LayoutTripDetailsInfractionLabelsBindingImpl extends LayoutTripDetailsInfractionLabelsBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Indexes run from 1 to 8 and index 0 is left for the root view, which is why mapBindings
        // below is asked for 9 slots.
        viewIdIndexes.put(2131363360, 1);
        viewIdIndexes.put(2131363361, 2);
        viewIdIndexes.put(2131363366, 3);
        viewIdIndexes.put(2131363359, 4);
        viewIdIndexes.put(2131363364, 5);
        viewIdIndexes.put(2131363365, 6);
        viewIdIndexes.put(2131363362, 7);
        viewIdIndexes.put(2131363363, 8);
    }

    /**
     * -1 has every bit set until the constructor's invalidateAll narrows it to 1; executeBindings
     * then sets it to 0.
     */
    public long dirtyFlags = -1;

    public LayoutTripDetailsInfractionLabelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private LayoutTripDetailsInfractionLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are not in field order: the id stored under index 4 lands in bindings[4] and
        // becomes firstLabel, while index 1 becomes firstLabelContainer. Any edit to the id table
        // needs matching edits to these casts.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root so later lookups from that view find this instance;
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to dirtyFlags hold this object's lock, so hasPendingBindings and executeBindings
        // see a consistent value.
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
