/*
 * Concrete binding for the measurement dialog layout: it locates seven views by id through the
 * static table and hands them to the superclass, while the binding cycle has nothing to compute,
 * so each pass only clears the dirty flags.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FragmentMeasurementDialogBindingImpl extends FragmentMeasurementDialogBinding  {

    /**
     * Assigns slots 1 to 7 of the bindings array to the views found by id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 1);
        sViewsWithIds.put(2131362141, 2);
        sViewsWithIds.put(2131363306, 3);
        sViewsWithIds.put(2131363011, 4);
        sViewsWithIds.put(2131362545, 5);
        sViewsWithIds.put(2131362751, 6);
        sViewsWithIds.put(2131362004, 7);
    }

    public FragmentMeasurementDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentMeasurementDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[4]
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id and ignores the value, since this binding has no variables to
        // set.
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view updates exist for this layout, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
