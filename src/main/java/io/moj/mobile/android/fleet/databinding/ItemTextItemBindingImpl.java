/*
 * Shows one selectable text row. setItem and setSelectListener store their value, set a dirty bit
 * and request a rebind; executeBindings later pushes the item's data and selected state onto the
 * text view. Bit 0x1 means the item changed, 0x2 the listener changed and 0x4 a full invalidation.
 * The click listener is attached on the pass after an invalidation. onClick reads the current item
 * and listener at tap time, so changing either needs no re-attach.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import driver.license.TextItemCallback;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem;

/**
 * Binds item_text_item, whose root is the text view: shows the item's text and selection, and a
 * click on the row hands the item to the select listener.
 */
public class ItemTextItemBindingImpl extends ItemTextItemBinding implements View.OnClickListener {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone runs both blocks of executeBindings, because both masks, 0x5 and 0x4,
            // include that bit.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 5 is the same id that setItem notifies on. Any other id, including one for the listener,
        // returns false.
        if (5 == variableId) {
            setItem((TextItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TextItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSelectListener(@Nullable TextItemCallback selectListener) {
        this.mSelectListener = selectListener;
        synchronized (this) {
            // No view property depends on the listener, so a pass with only bit 0x2 set changes
            // nothing on screen.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextItem item = mItem;
        // Example: after setItem alone the flags are 0x1. 0x1 & 0x5 is non-zero, so the text
        // updates; 0x1 & 0x4 is zero, so the listener is left alone. A null item clears the text
        // and deselects the row.
        if ((dirtyFlags & 0x5L) != 0) {
            this.text.setText(item != null ? item.getData() : null);
            this.text.setSelected(item != null && item.getSelected());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.text.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        TextItemCallback listener = mSelectListener;
        TextItem item = mItem;
        // Taps are ignored until both an item and a listener are set.
        if (listener != null && item != null) {
            listener.onItemSelected(item);
        }
    }
}
