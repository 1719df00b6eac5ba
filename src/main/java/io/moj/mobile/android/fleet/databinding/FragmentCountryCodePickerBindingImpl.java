/*
 * Concrete binding for the layout declared by FragmentCountryCodePickerBinding: it maps the
 * hierarchy into a six-slot array, passes five views to the parent, clears the root tag and
 * immediately invalidates. Its whole state is one dirty flag that invalidateAll sets and
 * executeBindings clears, with each access synchronized on the instance.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class FragmentCountryCodePickerBindingImpl extends FragmentCountryCodePickerBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewIdIndices = new SparseIntArray();

    static {
        sViewIdIndices.put(2131362508, 1);
        sViewIdIndices.put(2131362141, 2);
        sViewIdIndices.put(2131363306, 3);
        sViewIdIndices.put(2131362246, 4);
        sViewIdIndices.put(2131362181, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentCountryCodePickerBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Six slots: the root at index 0 plus the five table entries at indices 1 to 5.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, sViewIdIndices));
    }

    private FragmentCountryCodePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent signature, not table order: the image view comes from
        // index 2, the recycler view from index 5, and indices 4, 1 and 3 fill the parameters the
        // parent does not store.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[5]
                , (View) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the single bit
            // that invalidateAll writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
