/*
 * Implements the crop screen binding. It collects the layout's views into an array, sends confirm
 * clicks to ProfilePhotoCropVM.onConfirmClick through a ClickCallback, and mirrors the view
 * model's isLoading LiveData into the progress bar and both buttons. Changes set bits in
 * mDirtyFlags and call requestRebind, which schedules executeBindings; that method takes and
 * clears the flags under the object lock before touching views. LiveData updates come back through
 * onFieldChange, so a new view model must go through setViewModel for its loading state to be
 * observed.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.avito.android.krop.KropView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import callback.ClickCallback;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropVM;

public class FragmentProfilePhotoCropBindingImpl extends FragmentProfilePhotoCropBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Maps view resource ids to slots in the bindings array for views without binding tags. Slots
     * 0 to 3 belong to the root and the three tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending work bits: 1 means the loading value changed, 2 means a new view model, 4 means full
     * invalidation. Bits 8 and 16 are only set locally inside executeBindings and do not affect
     * which views are updated.
     */
    public long mDirtyFlags;

    /**
     * Single listener for the confirm button; id 1 is passed back as sourceId to
     * _internalCallbackOnClick.
     */
    public final ClickCallback mCallback1;

    static {
        sViewsWithIds.put(2131362001, 4);
        sViewsWithIds.put(2131363319, 5);
        sViewsWithIds.put(2131363306, 6);
        sViewsWithIds.put(2131363059, 7);
        sViewsWithIds.put(2131362050, 8);
        sViewsWithIds.put(2131362613, 9);
        sViewsWithIds.put(2131362468, 10);
    }

    public FragmentProfilePhotoCropBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Asks the library to fill 11 slots (indices 0 to 10) from the inflated tree, with no
        // included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    @Override // callback.ClickCallback.ClickCallbackListener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ProfilePhotoCropVM profilePhotoCropVM = this.viewModel;
        if (profilePhotoCropVM != null) {
            profilePhotoCropVM.onConfirmClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean retakeEnabled;
        int visibility;
        // Taking and clearing the flags together means a change that arrives while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfilePhotoCropVM profilePhotoCropVM = this.viewModel;
        boolean notLoading = false;
        // Any of bits 1, 2 or 4 means the loading-derived values must be recomputed.
        long viewModelDirty = dirtyFlags & 7;
        boolean confirmEnabled = false;
        int progressVisibility = 0;
        if (viewModelDirty != 0) {
            MutableLiveData loadingData = profilePhotoCropVM != null ? profilePhotoCropVM.isLoading : null;
            // Observes the current loading data in slot 0 so its changes come back through onFieldChange().
            updateLiveDataRegistration(0, loadingData);
            // A null view model, null LiveData or null value all unbox to false, so the screen
            // then shows as not loading.
            boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            if (viewModelDirty != 0) {
                dirtyFlags = loading ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            if (loading) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            if (!loading) {
                notLoading = true;
            }
            // Example: isLoading true gives a VISIBLE progress bar and both buttons disabled;
            // false gives GONE and both buttons enabled.
            progressVisibility = visibility;
            confirmEnabled = notLoading;
            retakeEnabled = confirmEnabled;
        } else {
            // Only reached when none of bits 1, 2 or 4 is set, and then the view updates below are
            // skipped.
            retakeEnabled = false;
        }
        if ((7 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.confirmButton.setEnabled(confirmEnabled);
            this.retakeButton.setEnabled(retakeEnabled);
        }
        // The listener is attached only on full invalidation, which the constructor triggers, so
        // loading changes do not reattach it.
        if ((dirtyFlags & 4) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback1);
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
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData observable = (LiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of combining, because bit 4 already makes every view update run.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Variable id 14 is the only one this class handles, and it maps to setViewModel.
        if (14 != variableId) {
            return false;
        }
        setViewModel((ProfilePhotoCropVM) obj);
        return true;
    }

    @Override // io.moj.mobile.android.fleet.databinding.FragmentProfilePhotoCropBinding
    public void setViewModel(ProfilePhotoCropVM profilePhotoCropVM) {
        this.viewModel = profilePhotoCropVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers are notified with the same id 14. The rebind that follows re-registers slot 0
        // to the new view model's LiveData.
        notifyPropertyChanged(14);
        requestRebind();
    }

    private FragmentProfilePhotoCropBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indices must match the layout tags and sViewsWithIds: 1 is the confirm button, 2 retake,
        // 3 the progress bar, 5 the toolbar and 9 the crop view. localFieldCount 1 reserves slot 0
        // for isLoading.
        super(dataBindingComponent, view, 1, (AppBarLayout) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (KropView) bindings[9], (ProgressBar) bindings[3], (MaterialButton) bindings[1], (ConstraintLayout) bindings[7], (TextView) bindings[6], (Toolbar) bindings[5], (MaterialButton) bindings[2]);
        // -1 marks every bit dirty; invalidateAll below narrows it to 4 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        // The tags only served to find these views during mapping and are cleared once they are
        // stored.
        this.progressBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        this.retakeButton.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll schedules the first pass, which attaches it to the confirm
        // button.
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
