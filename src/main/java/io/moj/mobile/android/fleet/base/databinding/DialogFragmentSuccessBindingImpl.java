/*
 * Pushes the icon and message variables into the success dialog's ImageView and TextView. Each
 * setter stores its value, ORs in its dirty bit and requests a rebind. executeBindings snapshots
 * and resets the bits under the lock, then writes only the views whose bits, or the full-refresh
 * bit 0x4, are set. The constructor ends with invalidateAll, so the first pass writes both views.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.core.domain.ImageVO;
import io.moj.mobile.android.fleet.feature.image.util.binding.BindingAdaptersKt;

public class DialogFragmentSuccessBindingImpl extends DialogFragmentSuccessBinding {

  public final ImageView iconView;

  public DialogFragmentSuccessBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Slots are 0 for the ConstraintLayout, 1 for iconView and 2 for messageView; no id table is
    // passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private DialogFragmentSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // The ids match those the setters pass to notifyPropertyChanged. A wrong value type fails the
    // cast, and an unknown id returns false without touching any state.
    if (3 == variableId) {
      setIcon((ImageVO) variable);
    }
    else if (7 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIcon(ImageVO Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setMessage(String Message) {
    this.mMessage = Message;
    synchronized(this) {
      // Bit 0x2 is tested by the 0x6 mask in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them in one locked step keeps a concurrent setter's bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageVO icon = mIcon;
    String message = mMessage;
    // Example: after setIcon alone the flags are 0x1. Then 0x1 & 0x5 is 1, so the image adapter
    // runs, while 0x1 & 0x6 is 0, so the text is skipped. The full-refresh value 0x4 passes both
    // masks.
    long dirtyFlagsOrVarTouched = (dirtyFlags & 0x5L);
    long dirtyFlagsOrVarTouched1 = (dirtyFlags & 0x6L);

    if (dirtyFlagsOrVarTouched != 0) {
      BindingAdaptersKt.setImageVO(this.iconView, icon);
    }
    if (dirtyFlagsOrVarTouched1 != 0) {
      TextViewBindingAdapter.setText(this.messageView, message);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): message
        flag mapping end*/
}
