/*
 * Constructs the editing layout's binding by collecting 16 views into array slots with mapBindings
 * and passing them, cast to their widget types, to the parent constructor. Nothing is bound to
 * variables, so the only runtime state is a dirty flag. The constructor sets it through
 * invalidateAll, executeBindings clears it, and hasPendingBindings reports it, each under a lock
 * on this binding.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText;

public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding {
  /**
   * Assigns slots 1 through 16. Slots 3 to 14 form four groups of title layout, edit text and
   * separator in ascending order.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Begins as -1 until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362001, 1);
    viewIdMap.put(2131363319, 2);
    viewIdMap.put(2131362451, 3);
    viewIdMap.put(2131362448, 4);
    viewIdMap.put(2131362447, 5);
    viewIdMap.put(2131362625, 6);
    viewIdMap.put(2131362624, 7);
    viewIdMap.put(2131362623, 8);
    viewIdMap.put(2131362336, 9);
    viewIdMap.put(2131362331, 10);
    viewIdMap.put(2131362329, 11);
    viewIdMap.put(2131362954, 12);
    viewIdMap.put(2131362953, 13);
    viewIdMap.put(2131362757, 14);
    viewIdMap.put(2131363074, 15);
    viewIdMap.put(2131363000, 16);
  }

  public FragmentProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Allocates 17 slots, the root plus 16 ids. For example, the id mapped to 13 fills
    // bindings[13], which is cast to CountryCodeSelectedEditText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
  }

  private FragmentProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Within each group the indexes run downward because the parameters list separator, edit text,
    // title layout: the third group is 11, 10, 9 and the first is 5, 4, 3. A mismatched index
    // throws ClassCastException at construction.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (View) bindings[11],
        (EditText) bindings[10], (TitleWithInfoLayout) bindings[9], (View) bindings[5],
        (EditText) bindings[4], (TitleWithInfoLayout) bindings[3], (View) bindings[8],
        (EditText) bindings[7], (TitleWithInfoLayout) bindings[6], (View) bindings[14],
        (CountryCodeSelectedEditText) bindings[13], (TitleWithInfoLayout) bindings[12],
        (ProgressBar) bindings[16], (Button) bindings[15], (Toolbar) bindings[2]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so the view can lead back to it.
    setRootTag(root);
    // Leaves the first rebind pending.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field observers are registered, so there is never a rebind to request.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag under the same lock that hasPendingBindings uses.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views; clearing the flag ends the pass.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means an invalidateAll has happened since the last executeBindings.
      if (dirtyFlags != 0) {
          return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variableId without storing anything.
    return true;
  }
}
