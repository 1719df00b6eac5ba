/*
 * Supplies the concrete binding for the large empty-list placeholder layout, which has no binding
 * variables. The public constructor maps the layout's views into a three-slot array and passes
 * them up. mDirtyFlags then tracks whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package io.moj.mobile.android.fleet.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ItemListEmptyLargePlaceholderBindingImpl extends ItemListEmptyLargePlaceholderBinding {
  /**
   * Maps two child view IDs to slots 1 and 2 of the array filled by mapBindings; slot 0 holds the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 with all bits set, so hasPendingBindings reports true until executeBindings
   * clears it.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(2131362868, 1);
    sViewsWithIds.put(2131362867, 2);
  }

  private ItemListEmptyLargePlaceholderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
    // Slot 2 is passed as the first TextView and slot 1 as the second.
    super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[1]);
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public final void executeBindings() {
    synchronized (this) {
      // With no variables to apply, executing only clears the pending state.
      this.mDirtyFlags = 0;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public final boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    // Setting the flag first makes the scheduled rebind see pending work.
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int i, Object obj) {
    // Returns true for any variable ID while storing nothing.
    return true;
  }

  public ItemListEmptyLargePlaceholderBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 3 sizes the array: the root plus the two mapped children.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }
}
