/*
 * Binds the vehicle details screen, which has one included layout, dashboard_item_profile, and a
 * VehicleDetailsVM variable. Its only binding of its own is the footer row's click, forwarded to
 * the view model's shareLocationLinkClick. Nothing is observed, so view model changes reach the
 * screen only when a new model is set or everything is invalidated. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass their call on to the
 * included binding, keeping the two in step.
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

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails.VehicleDetailsVM;

/**
 * Binds fragment_vehicle_details: looks up its views, binds the included layouts and holds the viewModel variable.
 */
public class FragmentVehicleDetailsBindingImpl extends FragmentVehicleDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits in the root view (index 0), and its binding lands in slot 15 of the
        // 21-slot bindings array.
        sIncludes.setIncludes(0, new String[] {"dashboard_item_profile"}, new int[] {15}, new int[] {R.layout.dashboard_item_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.header_info, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.vehicle_icon, 5);
        sViewsWithIds.put(R.id.status_icon, 6);
        sViewsWithIds.put(R.id.fuel_icon, 7);
        sViewsWithIds.put(R.id.engine_icon, 8);
        sViewsWithIds.put(R.id.alert_icon, 9);
        sViewsWithIds.put(R.id.table_layout, 10);
        sViewsWithIds.put(R.id.details_info, 11);
        sViewsWithIds.put(R.id.details_text, 12);
        sViewsWithIds.put(R.id.summary_info, 13);
        sViewsWithIds.put(R.id.summary_text, 14);
        sViewsWithIds.put(R.id.footer_text, 16);
        sViewsWithIds.put(R.id.footer_layout, 17);
        sViewsWithIds.put(R.id.badge_icon, 18);
        sViewsWithIds.put(R.id.badge_info, 19);
        sViewsWithIds.put(R.id.badge_text, 20);
    }

    /**
     * The included profile item; setContainedBinding ties it to this binding, so its rebinds run
     * through this one.
     */
    @NonNull
    private final ViewDataBinding mboundView15;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVehicleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to mark.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TitleWithInfoLayout) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TableLayout) bindings[10]
            , (TitleWithInfoLayout) bindings[11]
            , (TextView) bindings[12]
            , (TitleWithInfoLayout) bindings[13]
            , (TextView) bindings[14]
            , (DashboardItemProfileBinding) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[18]
            , (TitleWithInfoLayout) bindings[19]
            , (TextView) bindings[20]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView15 = (ViewDataBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit and setViewModel sets 0x1. executeBindings tests neither,
            // so any non-zero value only means a pass is pending.
            mDirtyFlags = 0x2L;
        }
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included layout has work.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 14 goes to setViewModel; any other id returns false.
        if (14 == variableId) {
            setViewModel((VehicleDetailsVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VehicleDetailsVM viewModel) {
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
        // The share row runs the view model's shareLocationLinkClick, as the layout's onClick binding does.
        VehicleDetailsVM model = viewModel;
        // This runs on every pass, not only when the view model changed. With no view model the
        // listener is removed, so an old model is never called.
        footerLayout.setOnClickListener(model == null ? null : v -> model.shareLocationLinkClick());
        // The included binding runs after this layout's own binding.
        executeBindingsOn(mboundView15);
    }
}
