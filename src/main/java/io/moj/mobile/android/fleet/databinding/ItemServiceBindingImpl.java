/*
 * Implements the item_service binding. It maps the card, icon and title views of the inflated
 * layout, records in a bit mask which inputs changed, and on executeBindings copies the
 * ServiceVO's title and icon into the views. Setters store the value, set a dirty bit under the
 * object lock and request a rebind, and executeBindings takes and clears the mask under the same
 * lock and updates only what the bits select. Clicks on the card go through one ClickCallback back
 * into _internalCallbackOnClick, which reads the listener and the item when the click happens.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.image.util.binding.BindingAdaptersKt;
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO;

import callback.ClickCallback;

import adapter.ServiceViewHolder.ServiceClickListener;

public class ItemServiceBindingImpl extends ItemServiceBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Views that carry an id but no binding expression: mapBindings places guideline at index 3
     * and view at index 4, after the card, icon and title at indexes 0 to 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    // listeners
    @Nullable
    public final ClickCallback mCallback1;
    // dirty flags: 1 click listener, 2 item, 4 full rebind
    public long mDirtyFlags = -1L;

    public ItemServiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, one slot per mapped view; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The card, icon and title tags are cleared, and setRootTag then ties this binding to
        // root.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // mDirtyFlags starts as -1, and invalidateAll narrows it to the full-rebind bit 4, which
        // executeBindings treats as covering the listener and the item too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because bit 4 alone already selects every
            // update in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a pending full rebind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 goes to setClickListener and id 5 goes to setItem. Any other id returns
        // false, telling the caller the variable is not part of this layout. A value of the wrong
        // type throws ClassCastException at the cast.
        if (1 == variableId) {
            setClickListener((ServiceClickListener) variable);
        } else if (5 == variableId) {
            setItem((ServiceVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ServiceClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 1 alone changes no view in executeBindings, because the card's click listener is
            // installed only on a full rebind and the listener is read at click time.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setItem(@Nullable ServiceVO Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read the item's title and icon; with a null
            // item the title is cleared.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers no observable fields (local field count
        // 0), so no field change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a setter that runs meanwhile sets its
        // bit afterward and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.moj.mobile.android.fleet.core.domain.ImageVO itemIcon = null;
        // Stays 0 when item is null, in which case the title is cleared.
        int itemTitle = 0;
        ServiceVO item = mItem;

        // Worked case: after setItem on a bound row the mask is 2. Both 2 & 7 and 2 & 6 are
        // nonzero, so the title and icon are read, while 2 & 4 is zero, so the click listener is
        // not set again.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves itemIcon null and itemTitle 0, and both values are still
                // written to the views below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The same callback object is reused for the whole life of the binding, so it only
            // needs setting on a full rebind.
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for bit 2 (item changed) or bit 4 (full rebind), never for a listener-only
            // change.
            BindingAdaptersKt.setImageVO(this.icon, itemIcon);
            // itemTitle is a string resource id; 0 means there is no title to show.
            this.title.setText(itemTitle != 0 ? this.title.getContext().getText(itemTitle) : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked, since the card's callback is the only one. Both fields are read
        // now rather than at bind time, so a listener or item set after the last rebind still
        // takes effect.
        ServiceClickListener clickListener = mClickListener;
        ServiceVO item = mItem;


        boolean clickListenerIsNotNull = false;
        if (clickListener != null) {
            clickListenerIsNotNull = true;
        }
        // With no listener the click is dropped; the item is passed on as is, even when it is
        // null.
        if (clickListenerIsNotNull) {


            clickListener.onServiceSelected(item);
        }
    }
}
