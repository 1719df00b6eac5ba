package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.moj.mobile.android.fleet.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit.VehicleDetailsEditVM;

/**
 * Binds fragment_vehicle_details_edit: looks up its views, binds the included layouts and holds the viewModel variable.
 */
public class FragmentVehicleDetailsEditBindingImpl extends FragmentVehicleDetailsEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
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
    }

    @NonNull
    private final ViewDataBinding mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVehicleDetailsEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleDetailsEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (ViewDataBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView3);
    }
}
