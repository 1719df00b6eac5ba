/*
 * Concrete binding for the date layout, which declares no variables, so all of its binding state
 * is one dirty flag. The constructor maps seventeen views into an array using sViewsWithIds, casts
 * each slot to the type the abstract parent expects, clears the root tag, records the binding on
 * the root and invalidates. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public class FragmentAdminShareLocationDateBindingImpl extends FragmentAdminShareLocationDateBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root, so sixteen ids
     * fill slots 1 to 16.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending; only zero counts as up to date.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362001, 1);
        sparseIntArray.put(2131363319, 2);
        sparseIntArray.put(2131363306, 3);
        sparseIntArray.put(2131362429, 4);
        sparseIntArray.put(2131362428, 5);
        sparseIntArray.put(2131362427, 6);
        sparseIntArray.put(2131362426, 7);
        sparseIntArray.put(2131362521, 8);
        sparseIntArray.put(2131362754, 9);
        sparseIntArray.put(2131362208, 10);
        sparseIntArray.put(2131361990, 11);
        sparseIntArray.put(2131362974, 12);
        sparseIntArray.put(2131362246, 13);
        sparseIntArray.put(2131362362, 14);
        sparseIntArray.put(2131363000, 15);
        sparseIntArray.put(2131362192, 16);
    }

    public FragmentAdminShareLocationDateBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 17 is the root slot plus the sixteen listed ids; a size smaller than the highest
        // slot plus one would leave mapped views without room.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, sViewsWithIds));
    }

    private FragmentAdminShareLocationDateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are cast by position, not by id; for example applyButton comes from slot 16, the
        // id put last, firstRadio from slot 11, startDateInput from slot 8 and endDateInput from
        // slot 9.
        super(dataBindingComponent, view, 0, (AppCompatRadioButton) objArr[11], (AppBarLayout) objArr[1], (MaterialButton) objArr[16], (RadioGroup) objArr[10], (View) objArr[13], (TextView) objArr[14], (LinearLayout) objArr[7], (TextView) objArr[6], (Spinner) objArr[5], (TextView) objArr[4], (EditText) objArr[8], (EditText) objArr[9], (AppCompatRadioButton) objArr[12], (ProgressBar) objArr[15], (TextView) objArr[3], (Toolbar) objArr[2]);
        // Starts with every bit set; invalidateAll, called next, replaces this with 1.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view so the view can be mapped back to its binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that the writers use.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested outside the lock, after the flag is set.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, Object obj) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
