/*
 * Binds the finish-setup screen to its view model. The message view shows a string resource
 * formatted with the current vehicle name, and that name's StateFlow is watched so the text
 * follows it. setViewModel, onFieldChange and invalidateAll record what changed as bits in
 * dirtyFlags. executeBindings later takes and clears those bits and redraws the message if any are
 * set. The methods here touch dirtyFlags only inside blocks synchronized on the binding.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupFragmentVM;

import kotlinx.coroutines.flow.MutableStateFlow;

public class FragmentFinishSetupBindingImpl extends FragmentFinishSetupBinding  {

    /**
     * Gives each view found by id its slot in the array filled by mapBindings; slot 0 (the root)
     * and slot 1 (the message view) are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds .put(io.moj.mobile.android.fleet.feature.onboardingDevice.R.id.toolbar_layout, 2);
        }
        {
            sViewsWithIds .put(io.moj.mobile.android.fleet.feature.onboardingDevice.R.id.imageView, 3);
        }
        {
            sViewsWithIds .put(io.moj.mobile.android.fleet.feature.onboardingDevice.R.id.title, 4);
        }
        {
            sViewsWithIds .put(io.moj.mobile.android.fleet.feature.onboardingDevice.R.id.recycler_view, 5);
        }
        {
            sViewsWithIds .put(io.moj.mobile.android.fleet.feature.onboardingDevice.R.id.progress_bar, 6);
        }
        {
            sViewsWithIds .put(io.moj.mobile.android.fleet.feature.onboardingDevice.R.id.action_button, 7);
        }
    }
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's
     * invalidateAll. Bit 0x1 marks a new vehicle-name value, 0x2 a new view model and 0x4 a full
     * refresh.
     */
    public long dirtyFlags = -1L;

    public FragmentFinishSetupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentFinishSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of watched values, the vehicle-name flow at local field 0. The toolbar
        // slot becomes its own binding only when the view was found; otherwise null is passed.
        super(bindingComponent, root, 1
                , bindings[2] != null ? LayoutToolbarWhiteCenteredBinding.bind((View) bindings[2]) : null
                , (Button) bindings[7]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings redraws the message even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x4 falls inside the 0x7 mask, so the next
                // pass redraws everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false, so the caller knows it was
        // not taken.
        if (14 == variableId) {
            setViewModel((FinishSetupFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FinishSetupFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVehicleName(object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVehicleName(Object ViewModelVehicleName, int fieldId) {
        // fieldId 0 is a change of the flow's value; returning true tells the base class a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while this runs sets
            // fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelVehicleNameGetValue = null;
        java.lang.String FinishSetupFragmentVMgetVehicleNameViewmodelVehicleName = null;
        FinishSetupFragmentVM viewModel = this.viewModel;
        MutableStateFlow<String> ViewModelVehicleName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.vehicleName
                    ViewModelVehicleName = viewModel.getVehicleName();
                }
                // Points local field 0 at the current flow, or clears it when the flow is null, so
                // a replaced view model's old flow stops being watched.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelVehicleName);


                if (ViewModelVehicleName != null) {
                    // read viewModel.vehicleName.getValue()
                    viewModelVehicleNameGetValue = ViewModelVehicleName.getValue();
                }


                // Runs even with no view model or no flow, in which case null is passed as the
                // format argument.
                FinishSetupFragmentVMgetVehicleNameViewmodelVehicleName = messageView.getResources().getString(io.moj.mobile.android.fleet.feature.onboardingDevice.R.string.dialog_secondary_instructions_title_e, viewModelVehicleNameGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, FinishSetupFragmentVMgetVehicleNameViewmodelVehicleName);
        }
    }
}
