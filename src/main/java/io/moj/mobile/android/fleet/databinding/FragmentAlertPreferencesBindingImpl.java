/*
 * Keeps the alert preference screen and AlertPreferencesVM in two-way step. The constructor fills
 * a 26-slot array with mapBindings, hands the named views to the base class, and attaches
 * listeners that write checkbox, text and Save events back into the view model. executeBindings
 * goes the other way: it registers each LiveData it reads under a local id from 0 to 14, so
 * onFieldChange marks the binding dirty and a rebind copies the new values into the views. toggle
 * is the one mapping from a flag index to its LiveData, shared by both directions.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.moj.mobile.android.fleet.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox;
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertPreferencesVM;

/**
 * Binds fragment_alert_preferences: looks up its views, binds the included layouts and holds the viewModel variable.
 * Each alert type's checkbox (slots 13-23 in the order of the view model's first to eleventh flag, then the crash
 * switch) shows its flag and writes a change back; the speed limit field and its unit show speedLimitText and
 * speedLimitSpeedShort; Save (slot 4) is enabled by saveEnabledView and saves.
 */
public class FragmentAlertPreferencesBindingImpl extends FragmentAlertPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // layout_error is included under the root at slot 9; the Save button (4), the checkboxes
        // 13 to 23 and the speed views 24 and 25 have no entry in the id table below, yet
        // mapBindings still fills their slots, 26 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_error"}, new int[] {9}, new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_pref_content, 1);
        sViewsWithIds.put(R.id.alert_pref_content_layout, 2);
        sViewsWithIds.put(R.id.alert_pref_page, 3);
        sViewsWithIds.put(R.id.alert_pref_linear_layout, 5);
        sViewsWithIds.put(R.id.alert_pref_linear_layout2, 6);
        sViewsWithIds.put(R.id.alert_pref_parent, 7);
        sViewsWithIds.put(R.id.alert_pref_result_switch, 8);
        sViewsWithIds.put(R.id.alert_pref_progress, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.alert_pref_toolbar_title, 12);
    }

    @NonNull
    private final ViewDataBinding mboundView9;
    @NonNull
    private final Button mboundView4;
    /**
     * Indexes 0 to 11 follow toggle's flag order; index 11 is the same checkbox as slot 8.
     */
    @NonNull
    private final IndeterminateCheckbox[] mboundToggles = new IndeterminateCheckbox[12];
    @NonNull
    private final EditText mboundView24;
    @NonNull
    private final TextView mboundView25;
    /**
     * 0x1 marks a new viewModel, 0x2 a full invalidation and 0x4 a LiveData change;
     * executeBindings re-reads everything whichever bit is set, and all bits start set so the
     * first bind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAlertPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentAlertPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 observed fields: ids 0 to 11 for the flags, 12 for saveEnabledView, 13 for
        // speedLimitText and 14 for speedLimitSpeedShort, as registered in executeBindings.
        super(bindingComponent, root, 15
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox) bindings[8]
            , (LayoutErrorBinding) bindings[9]
            , (ProgressBar) bindings[10]
            , (Toolbar) bindings[11]
            , (TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView9 = (ViewDataBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView4 = (Button) bindings[4];
        // viewModel is read at click time, so one set later is used, and a click before any is set
        // does nothing.
        this.mboundView4.setOnClickListener(v -> { if (viewModel != null) viewModel.save(); });
        for (int i = 0; i < 12; i++) {
            final int flag = i;
            // For example, i = 10 takes slot 23 and i = 11 takes slot 8.
            mboundToggles[i] = (IndeterminateCheckbox) bindings[i < 11 ? 13 + i : 8];
            mboundToggles[i].setOnCheckedChangeListener((button, checked) -> {
                if (viewModel == null) return;
                MutableLiveData<Boolean> enabled = toggle(viewModel, flag);
                // Writing only on a real difference breaks the loop in which executeBindings sets
                // the box, the listener echoes the value and the LiveData change schedules another
                // bind; a null value counts as different, so the first click stores it.
                if (!Boolean.valueOf(checked).equals(enabled.getValue())) enabled.setValue(checked);
            });
        }
        this.mboundView24 = (EditText) bindings[24];
        this.mboundView24.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Same guard for text: the setText in executeBindings re-triggers this watcher,
                // which then finds equal text and stops.
                if (viewModel != null && !s.toString().equals(viewModel.getSpeedLimitText().getValue())) viewModel.getSpeedLimitText().setValue(s.toString());
            }
        });
        this.mboundView25 = (TextView) bindings[25];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only whether the bits are non-zero matters, since executeBindings does not look at
            // which one is set.
            mDirtyFlags = 0x2L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            setViewModel((AlertPreferencesVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AlertPreferencesVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Flags 0 to 10 map to the first through eleventh LiveData, and any other index, here 11, maps
     * to the twelfth.
     */
    private static MutableLiveData<Boolean> toggle(AlertPreferencesVM vm, int flag) {
        switch (flag) {
            case 0: return vm.getFirstAlertEnabled();
            case 1: return vm.getSecondAlertEnabled();
            case 2: return vm.getThirdAlertEnabled();
            case 3: return vm.getFourthAlertEnabled();
            case 4: return vm.getFifthAlertEnabled();
            case 5: return vm.getSixthAlertEnabled();
            case 6: return vm.getSeventhAlertEnabled();
            case 7: return vm.getEighthAlertEnabled();
            case 8: return vm.getNinthAlertEnabled();
            case 9: return vm.getTenthAlertEnabled();
            case 10: return vm.getEleventhAlertEnabled();
            default: return vm.getTwelfthAlertEnabled();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any registered LiveData change marks 0x4 and returns true, so the base schedules a
            // rebind; the local id is not checked because executeBindings refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AlertPreferencesVM vm = viewModel;
        // With no viewModel nothing is registered or changed, and the views keep what they show.
        if (vm != null) {
            for (int i = 0; i < 12; i++) {
                LiveData<Boolean> enabled = toggle(vm, i);
                // Registers the LiveData under id i, replacing any earlier one there, so a new
                // viewModel's data is watched; without a lifecycle owner LiveData changes are not
                // observed.
                updateLiveDataRegistration(i, enabled);
                // A null value shows as unchecked.
                boolean checked = Boolean.TRUE.equals(enabled.getValue());
                if (mboundToggles[i].isChecked() != checked) mboundToggles[i].setChecked(checked);
            }
            updateLiveDataRegistration(12, vm.getSaveEnabledView());
            mboundView4.setEnabled(Boolean.TRUE.equals(vm.getSaveEnabledView().getValue()));
            updateLiveDataRegistration(13, vm.getSpeedLimitText());
            String speed = vm.getSpeedLimitText().getValue();
            // A null text leaves the field as it is, and equal text is not set again, which avoids
            // a needless reset of the field.
            if (speed != null && !speed.equals(mboundView24.getText().toString())) mboundView24.setText(speed);
            updateLiveDataRegistration(14, vm.getSpeedLimitSpeedShort());
            // A null unit shows as empty text.
            mboundView25.setText(vm.getSpeedLimitSpeedShort().getValue());
        }
        executeBindingsOn(mboundView9);
    }
}
