/*
 * Concrete binding for the notification layout. It maps three text views into slots and has no
 * variables to bind. Its one dirty bit is set by invalidateAll and cleared by executeBindings,
 * which does nothing else.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class LayoutNotificationInfoBindingImpl extends LayoutNotificationInfoBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three IDs map to slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(2131362464, 1);
        sViewsWithIds.put(2131362883, 2);
        sViewsWithIds.put(2131362635, 3);
    }

    public LayoutNotificationInfoBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings returns four slots: the root plus the three listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutNotificationInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slot order is not the field order: slot 1 becomes primaryText, slot 3 secondaryText
        // and slot 2 tertiaryText.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else marks this binding dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing in the layout depends on a variable, so a pass only clears the flags, which
        // makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
