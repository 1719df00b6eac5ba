/*
 * Concrete binding for the toolbar layout. It locates the views through mapBindings, clears the
 * root's tag and tracks a single dirty bit, since the layout has no variables to write into its
 * views.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AdminDashboardFleetedToolbarBindingImpl extends AdminDashboardFleetedToolbarBinding {

  /**
   * Maps view ids to slots in the five-element bindings array. Slot 0 has no entry here and is
   * read as the AppBarLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363319, 1);
    sViewsWithIds.put(2131363331, 2);
    sViewsWithIds.put(2131362068, 3);
    sViewsWithIds.put(2131363211, 4);
  }

  public AdminDashboardFleetedToolbarBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private AdminDashboardFleetedToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3, 4, 1 and 2 feed the button, title, toolbar and image parameters in that order,
    // matching the id table above.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    ((com.google.android.material.appbar.AppBarLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; executeBindings just clears it because there is nothing to write
        // to the views.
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
    // Returns true for any variable id without storing the value.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
