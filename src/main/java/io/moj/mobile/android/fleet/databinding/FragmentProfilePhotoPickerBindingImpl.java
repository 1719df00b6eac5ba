/*
 * Implements the picker screen binding. It collects ten views from the inflated layout, sends pick
 * button clicks to ProfilePhotoCropVM.onPickClick through a ClickCallback, and shows or hides the
 * pick button from the view model's showPickButton field. That field is plain, not observable, so
 * visibility changes only when setViewModel or invalidateAll marks the binding dirty and
 * executeBindings runs. Flag bits are 1 for a new view model and 2 for full invalidation.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import callback.ClickCallback;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropVM;

public class FragmentProfilePhotoPickerBindingImpl extends FragmentProfilePhotoPickerBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Maps view resource ids to bindings slots for untagged views; slots 0 and 1 are the root and
     * the pick button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public final ClickCallback mCallback1;

    static {
        sViewsWithIds.put(2131362001, 2);
        sViewsWithIds.put(2131363319, 3);
        sViewsWithIds.put(2131362038, 4);
        sViewsWithIds.put(2131363330, 5);
        sViewsWithIds.put(2131363211, 6);
        sViewsWithIds.put(2131362051, 7);
        sViewsWithIds.put(2131363247, 8);
        sViewsWithIds.put(2131363435, 9);
    }

    public FragmentProfilePhotoPickerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Fills 10 slots (indices 0 to 9), with no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    @Override // callback.ClickCallback.ClickCallbackListener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ProfilePhotoCropVM profilePhotoCropVM = this.viewModel;
        if (profilePhotoCropVM != null) {
            profilePhotoCropVM.onPickClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean showPickButton;
        int visibility;
        // Takes and clears the flags together so a change during the update sets fresh bits
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfilePhotoCropVM profilePhotoCropVM = this.viewModel;
        long viewModelDirty = dirtyFlags & 3;
        int pickButtonVisibility = 0;
        if (viewModelDirty != 0) {
            if (profilePhotoCropVM != null) {
                // Read once per pass; changing the field later on the same view model has no
                // effect until another rebind is requested.
                showPickButton = profilePhotoCropVM.showPickButton;
            } else {
                showPickButton = false;
            }
            if (viewModelDirty != 0) {
                dirtyFlags = showPickButton ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // Example: showPickButton false or a null view model gives GONE; true gives VISIBLE.
            if (!showPickButton) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            pickButtonVisibility = visibility;
        }
        // Both a new view model (1) and full invalidation (2) refresh visibility.
        if ((dirtyFlags & 3) != 0) {
            this.pickButton.setVisibility(pickButtonVisibility);
        }
        // The listener is attached only on full invalidation, which the constructor triggers.
        if ((dirtyFlags & 2) != 0) {
            this.pickButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of combining, because bit 2 already covers both view updates.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Variable id 14 is the only one handled, and it maps to setViewModel.
        if (14 != variableId) {
            return false;
        }
        setViewModel((ProfilePhotoCropVM) obj);
        return true;
    }

    @Override // io.moj.mobile.android.fleet.databinding.FragmentProfilePhotoPickerBinding
    public void setViewModel(ProfilePhotoCropVM profilePhotoCropVM) {
        this.viewModel = profilePhotoCropVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    private FragmentProfilePhotoPickerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indices must match the layout tags and sViewsWithIds: 1 is the pick button, 3 the
        // toolbar, 4 the icon and 9 the hint. localFieldCount 0 because nothing is observed.
        super(dataBindingComponent, view, 0, (AppBarLayout) bindings[2], (AppCompatImageView) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (Toolbar) bindings[3], (TextView) bindings[5], (TextView) bindings[9]);
        // -1 marks every bit dirty; invalidateAll below narrows it to 2 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.pickButton.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll schedules the first pass, which attaches it to the pick
        // button.
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
