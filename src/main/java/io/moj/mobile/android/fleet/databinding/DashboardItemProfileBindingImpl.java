/*
 * Concrete binding for the profile item layout. The constructor maps the layout's views into an
 * array, passes them to the parent's fields and marks everything dirty. The dirty-flag methods
 * then track whether a rebind is pending. No variables or observed fields exist, so
 * executeBindings only clears the flag.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class DashboardItemProfileBindingImpl extends DashboardItemProfileBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps two view IDs to slots 1 and 2 of the bindings array, leaving slot 0 for the root
    // container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362993, 1);
    sViewsWithIds.put(2131363488, 2);
  }

  /**
   * A nonzero value means bindings are pending. It starts at -1, invalidateAll sets it to 1 and
   * executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public DashboardItemProfileBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DashboardItemProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the container, 1 is profileImage and 2 is profileIcon, filling the array of three
    // from mapBindings.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the tag the layout gave this view for mapping.
    this.profileContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so the first pass runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
