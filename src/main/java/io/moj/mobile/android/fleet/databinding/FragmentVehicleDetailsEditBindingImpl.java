/*
 * Keeps the vehicle edit form and a VehicleDetailsEditVM in step through twelve observed LiveData
 * slots. Slots 0-3 are the four text inputs, 4-7 their errors, and 8-11 the save, saving and two
 * editable states. A change in any slot sets its bit, and executeBindings refreshes only the views
 * that bit covers. Typing goes back through the inverse listeners into the matching input. The
 * text fields, their TitleWithInfoLayouts, the inputs array and the inverse array share one index
 * order, so index i names the same field in all of them.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit.VehicleDetailsEditVM;

/**
 * Binds fragment_vehicle_details_edit to VehicleDetailsEditVM: vehicle name (note field), licence
 * plate (email field), odometer (name field, which the fragment formats in thousands) and VIN
 * (phone field) two-way, each field's error as its additional info, the VIN and odometer inputs
 * enabled as the view model allows, and the save button to saveEnabled, isSaving and save().
 */
public class FragmentVehicleDetailsEditBindingImpl extends FragmentVehicleDetailsEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // layout_error is included in the root view and bound into slot 3.
        sIncludes.setIncludes(0, new String[] {"layout_error"}, new int[] {3}, new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.name_divider, 5);
        sViewsWithIds.put(R.id.name_input, 6);
        sViewsWithIds.put(R.id.name_field, 7);
        sViewsWithIds.put(R.id.email_divider, 8);
        sViewsWithIds.put(R.id.email_input, 9);
        sViewsWithIds.put(R.id.email_field, 10);
        sViewsWithIds.put(R.id.save_button, 11);
        sViewsWithIds.put(R.id.error_text, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.note_input, 14);
        sViewsWithIds.put(R.id.note_field, 15);
        sViewsWithIds.put(R.id.note_divider, 16);
        sViewsWithIds.put(R.id.phone_input, 17);
        sViewsWithIds.put(R.id.phone_field, 18);
        sViewsWithIds.put(R.id.scroll_content, 19);
    }

    @NonNull
    private final ViewDataBinding mboundView3;
    /** Flags 0-11: the view model's live data (see executeBindings); 12: viewModel; 13: listeners. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the inverse listener for one text field, where field is the index into inputs(). The
     * text goes into that entry of whatever view model is set when the text changes.
     */
    private InverseBindingListener textToLiveData(EditText input, int field) {
        return () -> {
            VehicleDetailsEditVM vm = viewModel;
            if (vm != null) inputs(vm)[field].setValue(TextViewBindingAdapter.getTextString(input));
        };
    }

    /**
     * One listener per text field, in the same order as inputs() and the texts array in
     * executeBindings.
     */
    private final InverseBindingListener[] inverse;

    public FragmentVehicleDetailsEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleDetailsEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 observed slots, matching the twelve registrations in executeBindings.
        super(bindingComponent, root, 12
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LayoutErrorBinding) bindings[3]
            , (ProgressBar) bindings[4]
            , (View) bindings[5]
            , (EditText) bindings[6]
            , (TitleWithInfoLayout) bindings[7]
            , (View) bindings[8]
            , (EditText) bindings[9]
            , (TitleWithInfoLayout) bindings[10]
            , (ProgressButton) bindings[11]
            , (TextView) bindings[12]
            , (Toolbar) bindings[13]
            , (EditText) bindings[14]
            , (TitleWithInfoLayout) bindings[15]
            , (View) bindings[16]
            , (EditText) bindings[17]
            , (TitleWithInfoLayout) bindings[18]
            );
        // The scroll view is assigned here rather than passed to the base constructor.
        this.scrollContent = (NestedScrollView) bindings[19];
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (ViewDataBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Built after the base constructor has assigned the input views, because each listener
        // captures its EditText.
        inverse = new InverseBindingListener[] {
            textToLiveData(noteInput, 0), textToLiveData(emailInput, 1), textToLiveData(phoneInput, 2), textToLiveData(nameInput, 3)
        };
        // save() is called only when a view model is set at click time.
        saveButton.setOnClickListener(v -> {
            VehicleDetailsEditVM vm = viewModel;
            if (vm != null) vm.save();
        });
        setRootTag(root);
        invalidateAll();
    }

    /** The view model's inputs, in the order of the text fields: name, plate, VIN, odometer. */
    private static MutableLiveData<String>[] inputs(VehicleDetailsEditVM vm) {
        // Each call returns a new array; the generic array is created raw, hence the unchecked
        // suppression.
        @SuppressWarnings("unchecked")
        MutableLiveData<String>[] inputs = new MutableLiveData[] {vm.getVehicleName(), vm.getLicensePlate(), vm.getVin(), vm.getOdometer()};
        return inputs;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 12 and 13: refresh every view from the view model and install the text
            // watchers.
            mDirtyFlags = 0x3000L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView3.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            setViewModel((VehicleDetailsEditVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VehicleDetailsEditVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 12 is in every view mask, so a new view model refreshes all fields. Only
            // invalidateAll reinstalls the watchers.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in slots 0 to 11 sets bit 1 << slot, whatever the field id. For example, slot
        // 10, the VIN editable state, sets 0x400.
        if (localFieldId < 0 || localFieldId > 11) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleDetailsEditVM vm = viewModel;
        // These arrays follow the index order of inputs(), so texts[i], fields[i], inputs[i] and
        // errors[i] all describe one field.
        EditText[] texts = {noteInput, emailInput, phoneInput, nameInput};
        TitleWithInfoLayout[] fields = {noteField, emailField, phoneField, nameField};
        // With no view model this whole block is skipped, and the views keep what they last
        // showed.
        if (vm != null) {
            MutableLiveData<String>[] inputs = inputs(vm);
            LiveData<?>[] watched = {inputs[0], inputs[1], inputs[2], inputs[3],
                vm.getVehicleNameError(), vm.getPlateNumberError(), vm.getVinError(), vm.getOdometerError(),
                vm.getSaveEnabled(), vm.isSavingState(), vm.getVinEditableState(), vm.getOdometerEditableState()};
            // Registration slot i is flag bit i, which the masks below rely on.
            for (int i = 0; i < watched.length; i++) updateLiveDataRegistration(i, watched[i]);
            LiveData<?>[] errors = {watched[4], watched[5], watched[6], watched[7]};
            for (int i = 0; i < 4; i++) {
                // For i = 2 the text mask is 0x1000 | 0x4 = 0x1004 and the error mask is 0x1000 |
                // 0x40 = 0x1040. The VIN field therefore updates on its own change, on its error's
                // change or on a new view model. Error values must be strings or null, as they are
                // cast to String.
                if ((dirtyFlags & (0x1000L | 1L << i)) != 0) TextViewBindingAdapter.setText(texts[i], inputs[i].getValue());
                if ((dirtyFlags & (0x1000L | 1L << (i + 4))) != 0) fields[i].setAdditionalInfoMessage((String) errors[i].getValue());
            }
            // 0x1300 covers save enabled (bit 8), saving (bit 9) and a new view model, so both
            // button states are refreshed together. A null Boolean counts as false.
            if ((dirtyFlags & 0x1300L) != 0) {
                saveButton.setEnabled(Boolean.TRUE.equals(vm.getSaveEnabled().getValue()));
                saveButton.setLoading(Boolean.TRUE.equals(vm.isSavingState().getValue()));
            }
            // The VIN input (bit 10) and the odometer input (bit 11) are enabled only while their
            // state is true.
            if ((dirtyFlags & 0x1400L) != 0) phoneInput.setEnabled(Boolean.TRUE.equals(vm.getVinEditableState().getValue()));
            if ((dirtyFlags & 0x1800L) != 0) nameInput.setEnabled(Boolean.TRUE.equals(vm.getOdometerEditableState().getValue()));
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Runs only after invalidateAll, the one place that sets bit 13.
            for (int i = 0; i < 4; i++) TextViewBindingAdapter.setTextWatcher(texts[i], null, null, null, inverse[i]);
        }
        executeBindingsOn(mboundView3);
    }
}
