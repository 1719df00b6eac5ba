/*
 * Concrete toolbar binding. It finds the toolbar, title and subtitle by id in a tree with an
 * AppBarLayout root, and tracks whether a rebind is pending. With no variables, a rebind only
 * clears the flag.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

public class TitleSubtitleToolbarBindingImpl extends TitleSubtitleToolbarBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 3 are children and slot 0 is the root, so four slots are requested below.
        viewIdIndexes.put(2131363319, 1);
        viewIdIndexes.put(2131363330, 2);
        viewIdIndexes.put(2131363329, 3);
    }

    public TitleSubtitleToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private TitleSubtitleToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes title and slot 2 becomes subtitle, so swapping their ids in the table
        // swaps the two fields.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((AppBarLayout) bindings[0]).setTag(null);
        // Records this binding on the root, then invalidateAll schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
