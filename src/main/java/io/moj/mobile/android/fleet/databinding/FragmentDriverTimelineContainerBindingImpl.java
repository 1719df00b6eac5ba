/*
 * Binds the timeline container, whose only dynamic part is the title_subtitle_toolbar include.
 * mapBindings fills a three-slot array: the root in slot 0, the fragment container in slot 1 and
 * the include's binding in slot 2. With no variables and no observed fields, this binding's own
 * work is limited to forwarding invalidation, pending checks, the lifecycle owner and execution to
 * the toolbar binding.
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

import androidx.fragment.app.FragmentContainerView;

/**
 * Binds fragment_driver_timeline_container: looks up its views, binds the included layouts.
 */
public class FragmentDriverTimelineContainerBindingImpl extends FragmentDriverTimelineContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"title_subtitle_toolbar"}, new int[] {2}, new int[] {R.layout.title_subtitle_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container_view, 1);
    }

    @NonNull
    private final ViewDataBinding mboundView2;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1; executeBindings
     * resets them to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverTimelineContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDriverTimelineContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            , (TitleSubtitleToolbarBinding) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (ViewDataBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating here also invalidates the toolbar, so a full refresh reaches its views.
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
        // Pending toolbar work counts as pending for this binding, even when its own flags are 0.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognized; returning false tells the caller the variable was not
        // applied.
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
        // The only binding work is running the toolbar binding's pending updates.
        executeBindingsOn(mboundView2);
    }
}
