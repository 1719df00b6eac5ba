/*
 * Concrete binding for the dialog layout. The constructor places the root in slot 0 of an array
 * and five views by ID in slots 1 to 5. It passes them to the parent constructor and marks the
 * binding dirty. Having no variables or observed fields, it uses the dirty flag only to report and
 * clear a pending rebind.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class DialogDalvaTiaBindingImpl extends DialogDalvaTiaBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view ID to its slot. For example, the ID put with 1 lands in bindings[1],
    // which the constructor casts to the recycler view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363507, 1);
    sViewsWithIds.put(2131362995, 2);
    sViewsWithIds.put(2131362352, 3);
    sViewsWithIds.put(2131362358, 4);
    sViewsWithIds.put(2131363042, 5);
  }

  /**
   * A nonzero value means a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
   * executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public DialogDalvaTiaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of six holds the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogDalvaTiaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to match the parameter order: 3 container, 4 emptyText, 2
    // progressBar, 5 confirmButton, 1 vehicleList.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.Button) bindings[5]
        , (io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView) bindings[1]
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
