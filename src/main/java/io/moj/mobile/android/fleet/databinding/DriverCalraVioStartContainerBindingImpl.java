/*
 * Concrete binding for the fragment-container layout. No ID map is needed, because the container
 * is the root and the only view. The constructor takes it from slot 0, clears its mapping tag and
 * marks the binding dirty. The flag methods report and clear a pending rebind.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class DriverCalraVioStartContainerBindingImpl extends DriverCalraVioStartContainerBinding {
  /**
   * A nonzero value means a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
   * executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public DriverCalraVioStartContainerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and a null ID map: only the root is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private DriverCalraVioStartContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    // The container is also the root, so its mapping tag is cleared here before setRootTag tags
    // the root.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so the first pass runs.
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
