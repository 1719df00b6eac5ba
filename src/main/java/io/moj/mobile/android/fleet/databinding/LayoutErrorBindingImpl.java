/*
 * Concrete binding for the error layout. It fills the message view from the message variable and
 * falls back to a string resource when the message is null. Its state is one dirty-flag word: bit
 * 1 marks a changed message and bit 2 a full invalidation. setMessage and invalidateAll set bits
 * and request a rebind; executeBindings reads and clears the word under the same lock and writes
 * the text if either bit was set.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class LayoutErrorBindingImpl extends LayoutErrorBinding {
    /**
     * Lists one view ID, mapped to slot 2, which the constructor casts to Button; slots 0 and 1
     * are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363043, 2);
    }

    public LayoutErrorBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings fills a three-slot array that the constructor reads as 0 root, 1 message
        // view, 2 retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (Button) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the tags on the two views whose slots mapBindings has already filled.
        this.messageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 set above with 2. The first executeBindings therefore
        // sees bit 2 and writes the text even if setMessage was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            // Example: setMessage(null) on a clean binding leaves flags at 1; 1 & 3 is non-zero,
            // so the next pass shows the fallback string.
            this.mDirtyFlags |= 1L;
        }
        // 7 is the same variable ID that setVariable routes to setMessage.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // A non-String value here throws ClassCastException.
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setMessage that lands
            // after this point sets its bit again for the next pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        String message = this.message;
        String displayedMessage = null;
        boolean messageNull = false;

        if ((dirtyFlags & 3L) != 0) {
            messageNull = (message) == null;
            if ((dirtyFlags & 3L) != 0) {
                if (messageNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            if (messageNull) {
                // The null case uses a string resource rather than empty text.
                displayedMessage = messageView.getResources().getString(2132017660);
            } else {
                displayedMessage = message;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, displayedMessage);
        }
    }
}
