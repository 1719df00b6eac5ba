/*
 * Ties the assign-vehicle layout's views, among them the app bar, progress bar and vehicle list,
 * to typed fields and keeps its included error layout binding in step. mapBindings fills a
 * nine-slot array once, the private constructor passes it to the base class and adopts slot 4 as a
 * child, and each rebind clears mDirtyFlags and binds only that child. No variables are declared,
 * so setVariable refuses all ids.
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

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;

/**
 * Binds fragment_assign_vehicle: looks up its views, binds the included layouts.
 */
public class FragmentAssignVehicleBindingImpl extends FragmentAssignVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root at 0, ids at 1 to 3 and 5 to 8, and layout_error included under the
        // root at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_error"}, new int[] {4}, new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.appbar_content, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.vehicle_list, 8);
    }

    @NonNull
    private final ViewDataBinding mboundView4;
    /**
     * 0x1 is the only bit that invalidateAll sets; all bits start set, so the binding counts as
     * pending until the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAssignVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAssignVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LayoutErrorBinding) bindings[4]
            , (ProgressBar) bindings[5]
            , (Toolbar) bindings[6]
            , (TextView) bindings[7]
            , (AutoDetachRecyclerView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (ViewDataBinding) bindings[4];
        // Makes rebinds requested by the error layout run through this binding.
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The error layout's pending work counts as this binding's, since executeBindings binds
        // it.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the error layout's LiveData follow the same lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so no change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a request made during the bind is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView4);
    }
}
