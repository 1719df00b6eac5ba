/*
 * Concrete binding for item_title_hint that shows the hint string in its one TextView. setHint and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock before setting the text.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ItemTitleHintBindingImpl extends ItemTitleHintBinding {
    public long mDirtyFlags;

    public ItemTitleHintBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One slot and no id map: slot 0 is the root view, which is the TextView itself.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private ItemTitleHintBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[0]);
        this.mDirtyFlags = -1;
        this.hintText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 2 is the only one handled. Any other id returns false.
        if (2 != i) {
            return false;
        }
        setHint((String) obj);
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setHint(@Nullable String str) {
        this.mHint = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.mHint;
        // Either dirty bit triggers the update. For example, flags 2 after construction give 2 & 3
        // = 2, so the current hint, even null, is set once.
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, str);
        }
    }
}
