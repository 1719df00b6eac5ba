/*
 * Looks up the layout's nine views in one pass with mapBindings, casts each slot to its widget
 * type and passes them to the parent constructor. A single dirty flag records whether a rebind is
 * pending. invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * touching any view, because this layout binds no variables.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

public class FragmentOnboardingVehicleDetailsBindingImpl extends FragmentOnboardingVehicleDetailsBinding {
  /**
   * Maps view ids to slots 1 through 8 of the bindings array; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Initialised to -1, then reduced to 1 by the constructor's call to invalidateAll.
   */
  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362001, 1);
    viewIdMap.put(2131363319, 2);
    viewIdMap.put(2131363306, 3);
    viewIdMap.put(2131363488, 4);
    viewIdMap.put(2131363451, 5);
    viewIdMap.put(2131363491, 6);
    viewIdMap.put(2131362256, 7);
    viewIdMap.put(2131363000, 8);
  }

  public FragmentOnboardingVehicleDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Requests 9 slots, one for the root and eight for the mapped ids. For example, the id mapped
    // to 4 fills bindings[4], which becomes vehicleImageView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private FragmentOnboardingVehicleDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and argument order differ: titleText comes from slot 5 and subtitleText from slot
    // 6. A cast throws ClassCastException if a slot holds a different widget type.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (MaterialButton) bindings[7],
        (ProgressBar) bindings[8], (TextView) bindings[3], (Toolbar) bindings[2],
        (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Leaves a rebind pending from construction onward.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can report a change.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The write happens inside the lock so hasPendingBindings reads a consistent value.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The update only resets the flag; no view values are computed.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means a rebind has been requested but has not yet run.
      if (dirtyFlags != 0) {
          return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any id without keeping the variable.
    return true;
  }
}
