/*
 * Concrete binding that maps the inflated views into the abstract class's fields, registers the
 * included toolbar as a child binding, and keeps a dirty-bit word that drives rebinding.
 * Construction maps the views, clears the root tag and calls invalidateAll, which marks the
 * binding dirty and requests a rebind. executeBindings later clears the bits and cascades to the
 * toolbar. A change reported by the toolbar sets bit 1. hasPendingBindings stays true while this
 * object's bits or the toolbar's pending state are set.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

public class FragmentDriverCalraVioCheckerBindingImpl extends FragmentDriverCalraVioCheckerBinding {

    /**
     * Describes the single include. At index 0 (the root), the layout tagged
     * title_subtitle_toolbar is bound into slot 1 of the array that mapBindings returns.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit value 1 is set by toolbar changes and value 2 by invalidateAll. It is read and written
     * only under this object's monitor.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_subtitle_toolbar"}, new int[]{1}, new int[]{2131558774});
    }

    public FragmentDriverCalraVioCheckerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a two-slot array, which the private constructor casts by position.
        // Slot 0 holds the root ConstraintLayout and slot 1 the toolbar's binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, null));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs, so a change reported during that run sets fresh
            // bits and is not lost.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this object's own bits clear, a pending toolbar still makes the whole binding
        // pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the toolbar, is observed, since localFieldCount is 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((TitleSubtitleToolbarBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits instead of OR-ing. It then invalidates the toolbar too,
            // so both redo their bindings on the next pass.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // The layout declares no variables. Any id is accepted and nothing is stored.
        return true;
    }

    private boolean onChangeToolbar(TitleSubtitleToolbarBinding titleSubtitleToolbarBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; other field ids from the toolbar are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private FragmentDriverCalraVioCheckerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ConstraintLayout) objArr[0], (TitleSubtitleToolbarBinding) objArr[1]);
        // Every bit is set here until invalidateAll below overwrites the word with 2.
        this.mDirtyFlags = -1L;
        // Clears the tag that the mapping step left on the root layout.
        this.rootLayout.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            // Makes the toolbar a child of this binding, so lifecycle and rebinds are passed down
            // to it.
            setContainedBinding(toolbarBinding);
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
