/*
 * Concrete binding for item_text_placeholder, which has no bound variables and no observed fields.
 * Construction maps the view tree into two view slots, tags the root with this binding and marks
 * it dirty. executeBindings then only clears the dirty flag. dirtyFlags is read and written only
 * under the instance lock.
 */
package io.moj.mobile.android.fleet.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.R;

public class ItemTextPlaceholderBindingImpl extends ItemTextPlaceholderBinding {
  /**
   * Maps the label's view id to slot 1 of the array that mapBindings fills. Slot 0 holds the root,
   * which is why bindings[0] is cast to ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_placeholder_label, 1);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to the single bit 0x1,
   * and hasPendingBindings reports true until executeBindings resets it to 0.
   */
  public long dirtyFlags = -1L;

  public ItemTextPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ItemTextPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.placeholderRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
    // The local field count is 0, so no observed field exists and no change can trigger a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
