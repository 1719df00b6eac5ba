/*
 * Binds a receipt-photo crop layout to a ReceiptCropPhotoVM, showing the progress bar and
 * disabling both buttons while the view model's loading LiveData holds true. The constructor maps
 * the inflated views into an array, hands them to the generated base class and forces a first full
 * rebind. setViewModel, the LiveData callback and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads the loading state and pushes it into the three views.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.avito.android.krop.KropView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoVM;

public class FragmentReceiptPhotoCropBindingImpl extends FragmentReceiptPhotoCropBinding {

    /**
     * Maps view ids in the layout to their slot in the bindings array that mapBindings fills.
     * Slots 4 to 9 come from this table, while slots 0 to 3 (the root and the three views whose
     * tags the constructor clears) are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 4);
        sViewsWithIds.put(2131363319, 5);
        sViewsWithIds.put(2131363330, 6);
        sViewsWithIds.put(2131362613, 7);
        sViewsWithIds.put(2131362749, 8);
        sViewsWithIds.put(2131362468, 9);
    }

    public FragmentReceiptPhotoCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots, matching indices 0 to 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentReceiptPhotoCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the loading LiveData, is ever
        // registered.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (KropView) bindings[7]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[3]
            , (MaterialButton) bindings[1]
            , (Toolbar) bindings[5]
            , (TextView) bindings[6]
            , (MaterialButton) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // mapBindings has already read the tags, so they are cleared once the views sit in their
        // slots.
        this.progressBar.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit, so the first executeBindings
        // pass runs the whole 0x7 branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone already covers every binding in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a fresh object starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the only one this layout accepts; any other id leaves state untouched
        // and returns false.
        if (14 == variableId) {
            setViewModel((ReceiptCropPhotoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ReceiptCropPhotoVM ViewModel) {
        // The 0x2 bit makes the next pass look the LiveData up again from the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot executeBindings registers the loading LiveData under,
                // so its changes re-run the loading bindings.
                return onChangeViewModelLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; other field ids are ignored.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a change arriving while views
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading = null;
        LiveData ViewModelLoading = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingBoolean = false;
        boolean ViewModelLoadingBoolean1 = false;
        ReceiptCropPhotoVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = viewModel.getLoadingState();
                }
                // Registering under slot 0 ties the LiveData to onFieldChange; when viewModel is
                // null, the null registration drops any earlier observer.
                updateLiveDataRegistration(0, ViewModelLoading);


                // A null LiveData or null value leaves viewModelLoading null, which safeUnbox
                // below turns into false.
                if (ViewModelLoading != null) {
                    // read the current value of viewModel.loading
                    viewModelLoading = (java.lang.Boolean) ViewModelLoading.getValue();
                }


                // read viewModel.loading value == true
                viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoading);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !viewModel.loading value
                ViewModelLoadingBoolean1 = !viewModelLoadingBoolean;


                // read viewModel.loading value == true ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, loading true gives progressBar VISIBLE and both buttons disabled; false, a
        // null value or a null view model all give GONE with both buttons enabled.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.primaryButton.setEnabled(ViewModelLoadingBoolean1);
            this.secondaryButton.setEnabled(ViewModelLoadingBoolean1);
        }
    }
    // dirty flag: 0x1 viewModel.loading, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
