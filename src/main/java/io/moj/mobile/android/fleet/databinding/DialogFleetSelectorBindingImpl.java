/*
 * Concrete binding for the selection dialog. The constructor fills an array with the root in slot
 * 0 and six views by ID in slots 1 to 6. It hands them to the parent's fields and marks the
 * binding dirty. With no variables or observed fields, the dirty flag only reports and clears a
 * pending rebind.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class DialogFleetSelectorBindingImpl extends DialogFleetSelectorBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view ID to its slot. For example, the ID put with 2 lands in bindings[2], which
    // the constructor casts to the fleet list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363402, 1);
    sViewsWithIds.put(2131362465, 2);
    sViewsWithIds.put(2131362995, 3);
    sViewsWithIds.put(2131362352, 4);
    sViewsWithIds.put(2131362358, 5);
    sViewsWithIds.put(2131363042, 6);
  }

  /**
   * A nonzero value means a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
   * executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public DialogFleetSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of seven holds the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogFleetSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read to match the parameter order: 4 container, 5 emptyText, 2 fleetList, 3
    // progressBar, 6 the button, 1 titleText.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can later be found from the view.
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
