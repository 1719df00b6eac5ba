/*
 * Binds the onboarding vehicle assignment screen, where the only bound content is the empty
 * placeholder include in slot 2. mapBindings fills an eight-slot array from the id table and
 * include list, and the constructor casts each slot into the superclass fields before registering
 * the include as contained. Invalidation, pending checks, the lifecycle owner and execution all
 * forward to that include, because this binding has no variables or observed fields of its own.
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

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;

/**
 * Binds fragment_onboarding_assign_vehicle: looks up its views, binds the included layouts.
 */
public class FragmentOnboardingAssignVehicleBindingImpl extends FragmentOnboardingAssignVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 2 is the placeholder include, and 1 and 3 to 7 come from the
        // id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"item_onboarding_empty_placeholder"}, new int[] {2}, new int[] {R.layout.item_onboarding_empty_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.text_view2, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    @NonNull
    private final ViewDataBinding mboundView2;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1; executeBindings
     * clears them, and only invalidateAll sets them again.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnboardingAssignVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingAssignVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ItemOnboardingEmptyPlaceholderBinding) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]
            , (Toolbar) bindings[6]
            , (AutoDetachRecyclerView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (ViewDataBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Requests the first pass so the placeholder's own bindings get executed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending while the placeholder has unexecuted bindings, even when this binding's
        // own flags are 0.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the placeholder observes any LiveData under the same owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are recognized, so every call returns false.
        return false;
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
        // The only binding work is flushing the placeholder include.
        executeBindingsOn(mboundView2);
    }
}
