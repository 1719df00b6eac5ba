/*
 * Finds all of the layout's views in one pass over the root, passes them to the parent
 * constructor, and then only tracks whether a rebind is pending. Nothing is bound to variables or
 * observable fields, so executeBindings only clears the dirty flag that invalidateAll sets, and
 * hasPendingBindings reports that flag.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public class FragmentOnboardingStartSelectVehicleBindingImpl extends FragmentOnboardingStartSelectVehicleBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Starts at -1, with every bit set, and the constructor's invalidateAll narrows it to 1.
   */
  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362001, 1);
    viewIdMap.put(2131363319, 2);
    viewIdMap.put(2131363306, 3);
    viewIdMap.put(2131363145, 4);
    viewIdMap.put(2131363211, 5);
    viewIdMap.put(2131362052, 6);
    viewIdMap.put(2131362859, 7);
    viewIdMap.put(2131363000, 8);
  }

  public FragmentOnboardingStartSelectVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for 9 slots: the root plus the eight mapped ids. For example, the id mapped
    // to 7 lands in bindings[7], which is passed on as continueButton.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private FragmentOnboardingStartSelectVehicleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TextView) bindings[6],
        (MaterialButton) bindings[7], (ProgressBar) bindings[8], (TextView) bindings[4],
        (TextView) bindings[5], (TextView) bindings[3], (Toolbar) bindings[2]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag under the lock before requesting the rebind, so a concurrent
      // hasPendingBindings sees it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no values to push into views; clearing the flag is the whole update.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings runs, and again after each
      // invalidateAll.
      if (dirtyFlags != 0) {
          return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variableId and stores nothing, so no variable changes any view.
    return true;
  }
}
