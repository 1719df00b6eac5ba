package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.moj.mobile.android.fleet.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertPreferencesVM;

/**
 * Binds fragment_alert_preferences: looks up its views, binds the included layouts and holds the viewModel variable.
 */
public class FragmentAlertPreferencesBindingImpl extends FragmentAlertPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAlertPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAlertPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView9);
    }
}
