/*
 * Ties the admin dashboard layout's views to typed fields and keeps the included fleeted toolbar
 * binding in step with it. The public constructor lets mapBindings walk the inflated tree once
 * into a ten-slot array; the private one hands the slots to the base class and adopts slot 9 as a
 * child binding. setViewModel and invalidateAll mark mDirtyFlags and request a rebind,
 * hasPendingBindings reads the flags together with the child's state, and executeBindings clears
 * them and binds the child.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBinding;
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardVM;

/**
 * Binds fragment_admin_dashboard: looks up its views, binds the included layouts and holds the viewModel variable.
 */
public class FragmentAdminDashboardBindingImpl extends FragmentAdminDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the ids below at 1 to 8, and the toolbar included under the
        // root at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"admin_dashboard_fleeted_toolbar"}, new int[] {9}, new int[] {R.layout.admin_dashboard_fleeted_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_btn, 1);
        sViewsWithIds.put(R.id.filter_btn, 2);
        sViewsWithIds.put(R.id.add_driver_btn, 3);
        sViewsWithIds.put(R.id.fragment, 4);
        sViewsWithIds.put(R.id.bottom_container, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.coordinator_layout, 8);
    }

    @NonNull
    private final ViewDataBinding mboundView9;
    /**
     * Bit 0x1 marks a new viewModel and 0x2 a full invalidation; all bits start set, so
     * hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAdminDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAdminDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (FragmentContainerView) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (CoordinatorLayout) bindings[8]
            , (AdminDashboardFleetedToolbarBinding) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView9 = (ViewDataBinding) bindings[9];
        // With this set, a rebind that the toolbar requests runs through this binding.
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
        // Work pending in the toolbar counts here too, since executeBindings binds it.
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
        // 14 is the id this binding maps to viewModel; returning false tells the caller that any
        // other id is not handled.
        if (14 == variableId) {
            setViewModel((AdminDashboardVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AdminDashboardVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed fields, so no change is reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before binding, so a change arriving during the bind sets the flags again
            // and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView9);
    }
}
