/*
 * Binds the notification layout to an AdminDashboardVM only through a click: emptyText gets a
 * listener that calls the view model's dismissAllNotifications(), and no view property is computed
 * from the model. The first pass, scheduled by invalidateAll in the constructor, attaches that
 * listener; setViewModel afterwards just stores the model, which the click handler reads when it
 * fires.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardVM;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Gives the title text slot 2 and the list slot 3; slot 0 is the root and slot 1 emptyText,
     * found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362882, 2);
        sViewsWithIds.put(2131362890, 3);
    }
    /**
     * Listener for emptyText with source id 1.
     */
    public final ClickCallback mCallback4;

    public FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, emptyText and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Its tag was needed only to find the view during mapping.
        this.emptyText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the viewModel variable id; any other id returns false.
        if (14 == variableId) {
            setViewModel((AdminDashboardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AdminDashboardVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set but nothing in executeBindings() reads it; the view model is used only when a click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass started by setViewModel alone leaves the listener already attached in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.emptyText.setOnClickListener(mCallback4);
        }
    }
    /**
     * A click with no view model does nothing; sourceId is not checked since emptyText is the only
     * source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AdminDashboardVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.dismissAllNotifications();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
