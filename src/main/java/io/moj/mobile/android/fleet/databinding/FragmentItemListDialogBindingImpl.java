/*
 * Concrete dialog binding that turns its three variables into view updates. setVariable routes
 * variable ids to the setters. Each setter stores the value, ORs in its own dirty bit under the
 * lock, notifies the change and requests a rebind. executeBindings later takes and clears the
 * bits, then updates only the views whose inputs changed. Bit 3, set by invalidateAll, forces all
 * three updates.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import listbinding.RecyclerViewBindingAdapter;

public class FragmentItemListDialogBindingImpl extends FragmentItemListDialogBinding  {

    /**
     * Only the spacing and container views get slots by id, at 4 and 5. The views in slots 1 to 3
     * have their tags cleared by the constructor after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 4);
        sViewsWithIds.put(2131362246, 5);
    }

    public FragmentItemListDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 6 covers slots 0 through 5, with slot 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentItemListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The mapped views' tags are cleared here, once mapping is done.
        this.iconImage.setTag(null);
        this.itemsRecyclerView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full refresh, and every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any id other than the three handled returns false, telling the caller this layout has no
        // such variable.
        if (8 == variableId) {
            setOnCLoseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setItems((java.util.List<alerts.items.ListItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCLoseClickListener(android.view.View.OnClickListener OnCLoseClickListener) {
        this.mOnCLoseClickListener = OnCLoseClickListener;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it now or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItems(java.util.List<alerts.items.ListItem> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are taken and cleared in one locked step. A setter that runs while the views
        // are being updated then sets a bit for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so all three updates use one consistent snapshot.
        android.view.View.OnClickListener onCLoseClickListener = mOnCLoseClickListener;
        java.lang.String titleText = mTitleText;
        java.util.List<alerts.items.ListItem> items = mItems;

        // The mask 0x9 is the listener bit plus the full-refresh bit. After only setTitleText, the
        // flags are 0x2, 0x2 & 0x9 is 0, and the listener is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconImage.setOnClickListener(onCLoseClickListener);
        }
        // The mask 0xc is the items bit plus bit 3. After setItems, the flags are 0x4, which
        // passes, and RecyclerViewBindingAdapter receives the list, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {
            RecyclerViewBindingAdapter.setItems(this.itemsRecyclerView, items);
        }
        // The mask 0xa is the title bit plus bit 3. After invalidateAll, the flags are 0x8, and
        // this check passes along with the other two.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCLoseClickListener
        flag 1 (0x2L): titleText
        flag 2 (0x4L): items
        flag 3 (0x8L): null
    flag mapping end*/
}
