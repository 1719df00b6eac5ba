/*
 * Keeps a setup-vehicle screen in step with a SetupVehicleFragmentVM. Six observable view-model
 * sources each own one dirty bit, and the viewModel reference and a full invalidation own two
 * more. Source callbacks and setViewModel only set bits and ask for a rebind. executeBindings
 * later takes and clears the bits under the lock, recomputes only the values whose mask matches,
 * re-registers observers on the sources it reads, and writes the results into the views. Every
 * read and write of mDirtyFlags is inside synchronized(this), so changes from other threads are
 * queued as bits for the next pass.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleFragmentVM;


public class FragmentSetupVehicleBindingImpl extends FragmentSetupVehicleBinding {

    /**
     * Maps layout view ids to binding-array slots 12 to 24, for views that have no binding
     * expression; slots 0 to 11 hold the views whose tags the constructor later clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362000, 12);
        sViewsWithIds.put(2131363083, 13);
        sViewsWithIds.put(2131363416, 14);
        sViewsWithIds.put(2131362249, 15);
        sViewsWithIds.put(2131363410, 16);
        sViewsWithIds.put(2131362252, 17);
        sViewsWithIds.put(2131362097, 18);
        sViewsWithIds.put(2131363405, 19);
        sViewsWithIds.put(2131362250, 20);
        sViewsWithIds.put(2131363412, 21);
        sViewsWithIds.put(2131362319, 22);
        sViewsWithIds.put(2131362853, 23);
        sViewsWithIds.put(2131362678, 24);
    }

    public FragmentSetupVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for a 25-slot array, one slot per view, filled from tagged views and from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentSetupVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observer slots, matching localFieldId cases 0 to 5 in
        // onFieldChange. Slot 12 holds an included toolbar, which is bound only when that view
        // exists and is null otherwise.
        super(bindingComponent, root, 6
            , bindings[12] != null ? LayoutToolbarWhiteCenteredBinding.bind((View) bindings[12]) : null
            , (ConstraintLayout) bindings[18]
            , (View) bindings[20]
            , (View) bindings[15]
            , (View) bindings[17]
            , (View) bindings[10]
            , (Button) bindings[22]
            , (ProgressBar) bindings[24]
            , (Button) bindings[23]
            , (ScrollView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // The tags served only to place views in the array; clearing them frees the tag for other
        // uses.
        this.divider.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        this.detailView.setTag(null);
        this.infoView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.noteView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every bound view is written once even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is inside every mask tested in executeBindings, so the next pass
                // recomputes and writes everything. Plain assignment is enough because this bit
                // already covers all the others.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the viewModel; any other id has no side effect and is reported as not
        // handled by returning false.
        if (14 == variableId) {
            setViewModel((SetupVehicleFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SetupVehicleFragmentVM ViewModel) {
        // The field is written before the bit is set, so a pass triggered by this bit sees the new
        // model. Bit 6 is in every mask, so every source is re-read and re-registered against it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed source emits, and the slot number picks which dirty bit to set.
        // It returns true to request a rebind and false for unknown slots.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMode((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelOdometerText((MutableStateFlow) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceId((MutableStateFlow) object, fieldId);
            case 3 :
                return onChangeViewModelOdometerFlow((StateFlow) object, fieldId);
            case 4 :
                return onChangeViewModelVin((MutableStateFlow) object, fieldId);
            case 5 :
                return onChangeViewModelVehicleName((MutableStateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMode(LiveData ViewModelMode, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the source dirty; any other id
        // returns false and triggers no rebind. The five handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOdometerText(MutableStateFlow ViewModelOdometerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceId(MutableStateFlow ViewModelDeviceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOdometerFlow(StateFlow ViewModelOdometerFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVin(MutableStateFlow ViewModelVin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleName(MutableStateFlow ViewModelVehicleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a source that emits during this
        // pass sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetupVehicleFragmentVM viewModel = this.viewModel;
        String titleTextValue = null;
        String subtitleTextValue = null;
        int detectedVisibility = 0;
        int detectedVehicleNameVisibility = 0;
        int deviceIdVisibility = 0;
        int inputVisibility = 0;
        String odometerTextValue = null;
        String viewModelDeviceIdGetValue = null;
        String viewModelVinGetValue = null;
        String vinTextValue = null;
        String viewModelVehicleNameGetValue = null;

        // 0xff covers all eight bits. When none is set, nothing is recomputed and the write blocks
        // below are skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is mode (bit 0) plus viewModel (bit 6) and full invalidation (bit 7). For
            // example, after only vin emits, dirtyFlags is 0x10, so this block and the mode writes
            // below are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    LiveData viewModelMode = null;
                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
                    // Moves the observer in slot 0 to the current LiveData; a new view model or a
                    // null source drops the old registration.
                    updateLiveDataRegistration(0, viewModelMode);

                    SetupVehicleFragmentVM.Mode viewModelModeGetValue = null;
                    if (viewModelMode != null) {
                        // read viewModel.mode.getValue()
                        viewModelModeGetValue = (SetupVehicleFragmentVM.Mode) viewModelMode.getValue();
                    }

                    // A null view model, a null LiveData or an unset value each leave vinDetected
                    // false, so the screen falls back to the manual-input layout.
                    boolean vinDetected = viewModelModeGetValue == SetupVehicleFragmentVM.Mode.VIN_DETECTED;
                    if ((dirtyFlags & 0xc1L) != 0) {
                        dirtyFlags |= vinDetected ? 0xaaa00L : 0x55500L;
                    }

                    titleTextValue = titleView.getResources().getString(vinDetected ? 2132018593 : 2132018588);
                    // With VIN_DETECTED, the hint, note and value views are visible, the detail
                    // view is invisible, and the divider, unit and footer views are gone. In any
                    // other case each of these flips, but the value view only becomes invisible,
                    // so it still takes up its space.
                    detectedVisibility = vinDetected ? View.VISIBLE : View.GONE;
                    detectedVehicleNameVisibility = vinDetected ? View.VISIBLE : View.INVISIBLE;
                    subtitleTextValue = vinDetected ? subtitleView.getResources().getString(2132018591)
                            : subtitleView.getResources().getString(2132018589);
                    deviceIdVisibility = vinDetected ? View.INVISIBLE : View.VISIBLE;
                    inputVisibility = vinDetected ? View.GONE : View.VISIBLE;
            }
            // 0xca is odometerText (bit 1) and odometerFlow (bit 3) plus bits 6 and 7. Both
            // sources are read together because the info text is formatted from both values.
            if ((dirtyFlags & 0xcaL) != 0) {

                    MutableStateFlow viewModelOdometerText = null;
                    StateFlow viewModelOdometerFlow = null;
                    if (viewModel != null) {
                        // read viewModel.odometerText
                        viewModelOdometerText = viewModel.getOdometerText();
                        // read viewModel.odometerFlow
                        viewModelOdometerFlow = viewModel.getOdometerFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOdometerText);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelOdometerFlow);

                    String viewModelOdometerTextGetValue = null;
                    if (viewModelOdometerText != null) {
                        // read viewModel.odometerText.getValue()
                        viewModelOdometerTextGetValue = (String) viewModelOdometerText.getValue();
                    }
                    String viewModelOdometerFlowGetValue = null;
                    if (viewModelOdometerFlow != null) {
                        // read viewModel.odometerFlow.getValue()
                        viewModelOdometerFlowGetValue = (String) viewModelOdometerFlow.getValue();
                    }
                    // The two values fill one format string, text first and flow second; either
                    // can be null when its source or the view model is null.
                    odometerTextValue = infoView.getResources().getString(2132018584,
                            viewModelOdometerTextGetValue, viewModelOdometerFlowGetValue);
            }
            // 0xc4 is deviceId (bit 2) plus bits 6 and 7.
            if ((dirtyFlags & 0xc4L) != 0) {

                    MutableStateFlow viewModelDeviceId = null;
                    if (viewModel != null) {
                        // read viewModel.deviceId
                        viewModelDeviceId = viewModel.getDeviceId();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDeviceId);

                    if (viewModelDeviceId != null) {
                        // read viewModel.deviceId.getValue()
                        viewModelDeviceIdGetValue = (String) viewModelDeviceId.getValue();
                    }
            }
            // 0xd0 is vin (bit 4) plus bits 6 and 7. Both the raw VIN and a formatted VIN string
            // are derived here.
            if ((dirtyFlags & 0xd0L) != 0) {

                    MutableStateFlow viewModelVin = null;
                    if (viewModel != null) {
                        // read viewModel.vin
                        viewModelVin = viewModel.getVin();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelVin);

                    if (viewModelVin != null) {
                        // read viewModel.vin.getValue()
                        viewModelVinGetValue = (String) viewModelVin.getValue();
                    }
                    vinTextValue = noteView.getResources().getString(2132018583, viewModelVinGetValue);
            }
            // 0xe0 is vehicleName (bit 5) plus bits 6 and 7.
            if ((dirtyFlags & 0xe0L) != 0) {

                    MutableStateFlow viewModelVehicleName = null;
                    if (viewModel != null) {
                        // read viewModel.vehicleName
                        viewModelVehicleName = viewModel.getVehicleName();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelVehicleName);

                    if (viewModelVehicleName != null) {
                        // read viewModel.vehicleName.getValue()
                        viewModelVehicleNameGetValue = (String) viewModelVehicleName.getValue();
                    }
            }
        }
        // Writes use the same masks as the recompute blocks, so only recomputed groups are
        // written, and every other view keeps what an earlier pass set.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.divider.setVisibility(inputVisibility);
            TextViewBindingAdapter.setText(this.titleView, titleTextValue);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleTextValue);
            this.hintView.setVisibility(detectedVisibility);
            this.detailView.setVisibility(deviceIdVisibility);
            this.valueView.setVisibility(detectedVehicleNameVisibility);
            this.unitView.setVisibility(inputVisibility);
            this.noteView.setVisibility(detectedVisibility);
            this.footerView.setVisibility(inputVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The device id goes into detailView, whose visibility is set by the mode group
            // (invisible once a VIN is detected).
            TextViewBindingAdapter.setText(this.detailView, viewModelDeviceIdGetValue);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            TextViewBindingAdapter.setText(this.infoView, odometerTextValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The same vehicle name goes into two views; valueView's visibility follows the mode,
            // while labelView has no visibility binding here.
            TextViewBindingAdapter.setText(this.labelView, viewModelVehicleNameGetValue);
            TextViewBindingAdapter.setText(this.valueView, viewModelVehicleNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // unitView gets the raw VIN and noteView gets the formatted text. The mode decides
            // which one shows: unitView in the input layout, noteView in the detected layout.
            TextViewBindingAdapter.setText(this.unitView, viewModelVinGetValue);
            TextViewBindingAdapter.setText(this.noteView, vinTextValue);
        }
    }
    // Bits 0-5: observed view model fields (mode, odometerText, deviceId, odometerFlow, vin, vehicleName),
    // bit 6: viewModel, bit 7: invalidateAll.
    public long mDirtyFlags = -1L;
}
