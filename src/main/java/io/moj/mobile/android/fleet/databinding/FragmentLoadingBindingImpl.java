package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class FragmentLoadingBindingImpl extends FragmentLoadingBinding  {

    public FragmentLoadingBindingImpl(BindingComponent bindingComponent, View root) {
        // One slot, the root only, with no id map.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 1, null, null));
    }
    private FragmentLoadingBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        m(root);
        // Still runs one pass so hasPendingBindings returns to false after the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        k();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id even though none is stored, so callers see every
        // variable as accepted.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        // There is nothing to bind; the pass only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
