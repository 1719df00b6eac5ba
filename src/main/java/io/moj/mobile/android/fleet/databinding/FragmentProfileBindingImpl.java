/*
 * Builds the profile layout's binding by mapping 27 view ids to array slots in one mapBindings
 * pass and passing the cast views to the parent constructor. The binding holds no variables, so
 * its only state is a dirty flag. The constructor sets it through invalidateAll, executeBindings
 * clears it, and hasPendingBindings reads it. All three access the flag inside a lock on this
 * binding.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
  /**
   * Keys are view ids and values are slot indexes 1 through 27. Slots 5 to 25 come in groups of
   * three, ordered container, label, text.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Begins at -1; the constructor's invalidateAll resets it to 1.
   */
  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362001, 1);
    viewIdMap.put(2131363319, 2);
    viewIdMap.put(2131363322, 3);
    viewIdMap.put(2131362160, 4);
    viewIdMap.put(2131362451, 5);
    viewIdMap.put(2131362449, 6);
    viewIdMap.put(2131362450, 7);
    viewIdMap.put(2131362625, 8);
    viewIdMap.put(2131362626, 9);
    viewIdMap.put(2131362627, 10);
    viewIdMap.put(2131362333, 11);
    viewIdMap.put(2131362334, 12);
    viewIdMap.put(2131362335, 13);
    viewIdMap.put(2131362758, 14);
    viewIdMap.put(2131362759, 15);
    viewIdMap.put(2131362760, 16);
    viewIdMap.put(2131362941, 17);
    viewIdMap.put(2131362942, 18);
    viewIdMap.put(2131362943, 19);
    viewIdMap.put(2131362616, 20);
    viewIdMap.put(2131362617, 21);
    viewIdMap.put(2131362618, 22);
    viewIdMap.put(2131362741, 23);
    viewIdMap.put(2131362742, 24);
    viewIdMap.put(2131362743, 25);
    viewIdMap.put(2131362321, 26);
    viewIdMap.put(2131363000, 27);
  }

  public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Allocates 28 slots, the root plus 27 ids. For example, the id mapped to 26 fills
    // bindings[26], which is passed as editButton.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdMap));
  }

  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The company group is passed as slots 6, 7 and then 5 because the parameter order is label,
    // text, container. Reordering the parameters means changing these indexes to match. A wrong
    // index throws ClassCastException when the slot's widget type differs.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ScrollView) bindings[4],
        (Button) bindings[26], (ConstraintLayout) bindings[11], (TextView) bindings[12],
        (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[7],
        (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[20], (TextView) bindings[21],
        (TextView) bindings[22], (ConstraintLayout) bindings[8], (TextView) bindings[9],
        (TextView) bindings[10], (ConstraintLayout) bindings[23], (TextView) bindings[24],
        (TextView) bindings[25], (ConstraintLayout) bindings[14], (TextView) bindings[15],
        (TextView) bindings[16], (ConstraintLayout) bindings[17], (TextView) bindings[18],
        (TextView) bindings[19], (ProgressBar) bindings[27], (Toolbar) bindings[2],
        (TextView) bindings[3]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view so it can be retrieved from that view.
    setRootTag(root);
    // Starts with a rebind pending.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change triggers a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag under the lock before requestRebind, so a reader never misses the pending
      // state.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated; resetting the flag completes the pass.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true until the first executeBindings and again after any later invalidateAll.
      if (dirtyFlags != 0) {
          return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId and ignores the value.
    return true;
  }
}
