/*
 * Implements the error layout binding. Setting the message records a dirty bit under a lock and
 * requests a rebind; executeBindings() later reads and clears the bits and writes the message into
 * messageText, or a string resource when the message is null. The constructor maps the three views
 * out of the inflated tree, clears their tags, registers the binding on the root and forces an
 * initial full bind, so the fallback text appears before any message is set. setVariable() reaches
 * the same setter through a numeric variable id.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.base.R;

/**
 * Concrete binding. Bit 0x1 marks the message as changed and bit 0x2 asks for a full rebind. Both
 * are cleared in executeBindings().
 */
public class LayoutErrorBaseBindingImpl extends LayoutErrorBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // action_button is looked up by its id and put in slot 2 of the three-slot array that the
        // private constructor reads. Slot 0 holds the root layout and slot 1 the message text.
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public LayoutErrorBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutErrorBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            );
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass with the full-rebind bit, so the text gets set even if
        // setMessage() is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any earlier bits, including the
                // all-ones starting value, with the full-rebind bit alone.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the message variable
        if (7 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that the id is not a variable of this layout, and nothing
            // changes.
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The bit is set under the lock, so a executeBindings() running at the same moment cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind() only schedules executeBindings(), so the text changes on the next pass,
        // not inside this call.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base constructor is 0, so no observable field is
        // tracked and no change is ever reported from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one step, so a setMessage() that arrives during this
            // pass sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // The message is read after the flags are cleared, so this pass uses the newest value even
        // if it was set after its bit.
        java.lang.String message = mMessage;
        java.lang.String messageTextAndroidStringErrorNoMessageProvided = null;
        boolean messageNull = false;

        // Either the message bit or the full-rebind bit triggers an update. For example, right
        // after construction the flags are 0x2 and the message is null, so the error_no_message
        // string is shown; after setMessage("Timeout") the flags are 0x1 and "Timeout" is shown.
        if ((dirtyFlags & 0x3L) != 0) {
                messageNull = (message) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A missing message falls back to the default error text.
            messageTextAndroidStringErrorNoMessageProvided = messageNull
                    ? messageText.getResources().getString(R.string.error_no_message)
                    : message;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextAndroidStringErrorNoMessageProvided);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
