/*
 * Binds the license photo crop screen's views to a LicensePhotoFlowVM. While the view model's
 * loadingState LiveData holds true, the progress bar shows and the rotate-left and save buttons
 * are disabled, and a click on rotate-left calls the view model's retake(). Setting the view model
 * or a change in loadingState sets bits in mDirtyFlags and requests a rebind; executeBindings()
 * then takes and clears those bits under the object lock and applies only the updates they cover.
 * Bit 0x1 marks a loadingState change, 0x2 a new view model and 0x4 a full invalidation, and only
 * the full invalidation also attaches the click listener.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.avito.android.krop.KropView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import callback.ClickCallback;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoFlowVM;

public class FragmentLicensePhotoCropBindingImpl extends FragmentLicensePhotoCropBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * fills; slots 4 to 12 come from here, while slots 0 to 3 are the root and the three views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 4);
        sViewsWithIds.put(2131363319, 5);
        sViewsWithIds.put(2131363330, 6);
        sViewsWithIds.put(2131363059, 7);
        sViewsWithIds.put(2131362050, 8);
        sViewsWithIds.put(2131363306, 9);
        sViewsWithIds.put(2131362613, 10);
        sViewsWithIds.put(2131362222, 11);
        sViewsWithIds.put(2131362468, 12);
    }
    /**
     * Sole click listener, built in the constructor with source id 1 and attached to
     * rotateLeftButton.
     */
    public final ClickCallback mCallback1;

    public FragmentLicensePhotoCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array: the root, three tagged views and the nine views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentLicensePhotoCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; loadingState is the only one, as field 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (KropView) bindings[10]
            , (ProgressBar) bindings[3]
            , (MaterialButton) bindings[1]
            , (ScrollView) bindings[7]
            , (TextView) bindings[9]
            , (Toolbar) bindings[5]
            , (TextView) bindings[6]
            , (MaterialButton) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // These tags served only to locate the views during mapBindings, so they are cleared.
        this.progressBar.setTag(null);
        this.rotateLeftButton.setTag(null);
        this.saveButton.setTag(null);
        // The root's tag has to be set before invalidateAll so the first pass of executeBindings() can find this
        // binding from its views.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Sets the flags to 0x4 and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Reads mViewModel once into a local so the null check and the call use the same reference; a
     * click before any view model is set does nothing, and sourceId is not checked because only
     * one view uses this listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LicensePhotoFlowVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.retake();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x4 alone passes both the 0x7 and the 0x4
                // tests in executeBindings, so every view is refreshed and the listener is
                // reattached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable; any other id returns false so the caller learns
        // this binding does not declare it.
        if (14 == variableId) {
            setViewModel((LicensePhotoFlowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, marks bit 0x2 and notifies observers of property 14 before
     * scheduling a rebind; the next pass moves the loadingState registration to the new model's
     * LiveData.
     */
    @Override
    public void setViewModel(LicensePhotoFlowVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is loadingState, registered through updateLiveDataRegistration(0, ...) in executeBindings().
                return onChangeViewModelLoadingState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData ViewModelLoadingState, int fieldId) {
        // Only a notification with field id 0 marks bit 0x1 and returns true, which tells the base
        // class to request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags under the lock lets changes that arrive during the
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = false;
        LicensePhotoFlowVM viewModel = mViewModel;
        Boolean viewModelLoadingStateGetValue = null;
        MutableLiveData viewModelLoadingState = null;

        // Any of the three bits needs the loading state read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                // Registers the current LiveData as local field 0, replacing any earlier
                // registration; it runs even with null so a removed view model's LiveData is
                // released.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = (Boolean) viewModelLoadingState.getValue();
                }


                // read safeUnbox(viewModel.loadingState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
            // Bits 0x8 and 0x10 record which branch of the loading condition was taken; they are
            // set only in the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.loadingState.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) ? (View.VISIBLE) : (View.GONE));


                // read !(safeUnbox(viewModel.loadingState.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState;
        }
        // Example: loadingState true gives VISIBLE for the progress bar and false for both
        // buttons; a null or false value gives GONE and enabled buttons, since safeUnbox turns
        // null into false.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
            this.rotateLeftButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState);
            this.saveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState);
        }
        // A new view model needs no new listener because the callback reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rotateLeftButton.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
