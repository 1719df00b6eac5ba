/*
 * Ties the admin vehicles layout's views, among them the empty and loading groups, tabs and view
 * pager, to typed fields and keeps its included fleeted toolbar binding in step. mapBindings fills
 * a ten-slot array once; the private constructor passes the slots to the base class in the order
 * it expects and adopts slot 8 as a child binding. Rebinding is tracked in mDirtyFlags alone, and
 * executeBindings only clears it and binds the toolbar.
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

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBinding;

/**
 * Binds fragment_admin_vehicles: looks up its views, binds the included layouts.
 */
public class FragmentAdminVehiclesBindingImpl extends FragmentAdminVehiclesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root at 0, ids at 1 to 7 and 9, and the toolbar included under the root at 8,
        // which is why the id table skips 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"admin_dashboard_fleeted_toolbar"}, new int[] {8}, new int[] {R.layout.admin_dashboard_fleeted_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.empty_group, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.loading_group, 4);
        sViewsWithIds.put(R.id.text_view2, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    @NonNull
    private final ViewDataBinding mboundView8;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAdminVehiclesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAdminVehiclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 follows slot 8 in this list, so the view pager is the last constructor argument,
        // after the toolbar.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Group) bindings[2]
            , (TextView) bindings[3]
            , (Group) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[6]
            , (TabLayout) bindings[7]
            , (AdminDashboardFleetedToolbarBinding) bindings[8]
            , (ViewPager2) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView8 = (ViewDataBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so both bind on the next pass.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while the toolbar has its own pending work, as executeBindings binds it.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Same owner for the toolbar, so its LiveData follow the same lifecycle.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before binding, so a change requested during the pass marks the binding
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView8);
    }
}
