/*
 * Drives the license photo picker views from a LicensePhotoFlowVM: pickerTextView is shown only
 * when the view model reports crop enabled, and a click on it calls the view model's
 * skipLicenseTaking(). isCropEnabled is read once per pass and not observed, so a later change
 * shows only after setViewModel or invalidateAll schedules another pass. Bit 0x1 of mDirtyFlags
 * marks a new view model and bit 0x2 a full invalidation; executeBindings() takes and clears both
 * under the lock and attaches the click listener on the full pass.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import callback.ClickCallback;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoFlowVM;

public class FragmentLicensePhotoPickerBindingImpl extends FragmentLicensePhotoPickerBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Places the nine views without binding expressions at slots 2 to 10 of the bindings array;
     * slot 0 is the root and slot 1 pickerTextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 2);
        sViewsWithIds.put(2131363319, 3);
        sViewsWithIds.put(2131363330, 4);
        sViewsWithIds.put(2131363059, 5);
        sViewsWithIds.put(2131362050, 6);
        sViewsWithIds.put(2131363306, 7);
        sViewsWithIds.put(2131362051, 8);
        sViewsWithIds.put(2131363247, 9);
        sViewsWithIds.put(2131363435, 10);
    }
    /**
     * Click listener with source id 1, attached to pickerTextView.
     */
    public final ClickCallback mCallback0;

    public FragmentLicensePhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, pickerTextView and the nine listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentLicensePhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, so onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (ScrollView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.pickerTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the 0x3 and the 0x2 tests in executeBindings, so the first pass
                // sets visibility and attaches the listener.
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
            setViewModel((LicensePhotoFlowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LicensePhotoFlowVM ViewModel) {
        // Stores the model and marks bit 0x1; since the model is not observed, changes inside it
        // need another pass to show.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        boolean viewModelIsCropEnabled = false;
        int viewModelIsCropEnabledViewVISIBLEViewGONE1 = 0;
        LicensePhotoFlowVM viewModel = mViewModel;

        // Either bit needs visibility recomputed; with no view model, isCropEnabled stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCropEnabled
                    viewModelIsCropEnabled = viewModel.isCropEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsCropEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isCropEnabled ? View.VISIBLE : View.GONE
                viewModelIsCropEnabledViewVISIBLEViewGONE1 = ((viewModelIsCropEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: isCropEnabled true gives VISIBLE; false, or no view model, gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.pickerTextView.setVisibility(viewModelIsCropEnabledViewVISIBLEViewGONE1);
        }
        // A pass started by setViewModel alone keeps the listener already attached, since the
        // callback looks up mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.pickerTextView.setOnClickListener(mCallback0);
        }
    }
    /**
     * Skips the call when no view model is set; sourceId is not checked because pickerTextView is
     * the only source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LicensePhotoFlowVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.skipLicenseTaking();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
