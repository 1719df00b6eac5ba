/*
 * Connects the fragment_select_vehicle layout to its binding fields. The static tables tell
 * mapBindings which slot each view fills. The constructor passes those views to the base class and
 * keeps the included error layout as a child binding. Invalidation, pending checks, lifecycle and
 * execution are forwarded to that child, while the viewModel is only stored.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import fleet.vehicle.select.SelectVehicleViewModel;
import io.moj.mobile.android.fleet.base.databinding.LayoutErrorBaseBinding;
import io.moj.mobile.android.fleet.feature.vehicleList.R;

/**
 * Binds fragment_select_vehicle: looks up its views and the included error layout and holds the viewModel variable.
 */
public class FragmentSelectVehicleBindingImpl extends FragmentSelectVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 to 8 the views listed below, and 5 the included error
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The layout at slot 0 includes layout_error_base, and its binding fills slot 5.
        sIncludes.setIncludes(0, new String[] {"layout_error_base"}, new int[] {5}, new int[] {R.layout.layout_error_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    @NonNull
    private final ViewDataBinding mboundView5;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSelectVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSelectVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LayoutErrorBaseBinding) bindings[5]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (Toolbar) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Kept apart so that invalidation, pending checks, lifecycle and execution can reach the
        // include.
        this.mboundView5 = (ViewDataBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs a first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags answer first; only when they are clear does the included
            // layout decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView5.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so no variable is applied through this path.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelectVehicleViewModel selectVehicleViewModel) {
        // Only stores the view model, setting no flag and requesting no rebind.
        this.viewModel = selectVehicleViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base class is given 0 of them, so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the include runs, so an invalidation
            // arriving meanwhile sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView5);
    }
}
