/*
 * Ties the admin drivers layout's views to typed fields and keeps its included fleeted toolbar
 * binding in step. mapBindings fills a five-slot array once, the private constructor passes slots
 * 1 to 4 to the base class and adopts slot 4 as a child binding, and every rebind only clears
 * mDirtyFlags and binds that child. The layout has no variables, so setVariable turns down every
 * id.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBinding;

/**
 * Binds fragment_admin_drivers: looks up its views, binds the included layouts.
 */
public class FragmentAdminDriversBindingImpl extends FragmentAdminDriversBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0, drivers_layout, drivers_list and drivers_refresh at 1 to 3, and
        // the toolbar included under the root at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"admin_dashboard_fleeted_toolbar"}, new int[] {4}, new int[] {R.layout.admin_dashboard_fleeted_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drivers_layout, 1);
        sViewsWithIds.put(R.id.drivers_list, 2);
        sViewsWithIds.put(R.id.drivers_refresh, 3);
    }

    @NonNull
    private final ViewDataBinding mboundView4;
    /**
     * One bit, 0x1, marks a full invalidation; starting with all bits set keeps hasPendingBindings
     * true until the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAdminDriversBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAdminDriversBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (AdminDashboardFleetedToolbarBinding) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Held as a plain ViewDataBinding so invalidateAll, hasPendingBindings and executeBindings
        // can reach the toolbar.
        this.mboundView4 = (ViewDataBinding) bindings[4];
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
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows the same lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (field count 0 in the constructor), so no change reaches
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView4);
    }
}
