/*
 * Applies the icon and message variables to the info dialog's ImageView and TextView. Each setter
 * stores its value, sets its dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the object lock and updates only the views whose inputs changed. Bit 0x4
 * marks a full refresh; invalidateAll sets it, and because the constructor calls invalidateAll,
 * the first pass fills both views.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.core.domain.ImageVO;
import io.moj.mobile.android.fleet.feature.image.util.binding.BindingAdaptersKt;

public class DialogFragmentInfoBindingImpl extends DialogFragmentInfoBinding {

  public final ImageView mboundView1;

  public DialogFragmentInfoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: 0 is the ConstraintLayout, 1 the ImageView and 2 the message TextView. No id
    // table is passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private DialogFragmentInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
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
    // Ids 3 and 7 are the same ones the setters pass to notifyPropertyChanged. A value of the
    // wrong type throws ClassCastException at the cast, and any other id returns false.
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
      // Bit 0x1 is tested by the 0x5 mask in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setMessage(String Message) {
    this.mMessage = Message;
    synchronized(this) {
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
    // Copying and clearing the flags under the lock means a setter that runs during the view
    // updates sets fresh bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageVO icon = mIcon;
    String message = mMessage;
    // Each mask joins one variable's bit with the full-refresh bit 0x4. Example: after only
    // setMessage the flags are 0x2. Then 0x2 & 0x5 is 0, so the image is left alone, while 0x2 &
    // 0x6 is 2, so the text is set. Right after construction the flags are 0x4 and both views are
    // written.
    long dirtyFlagsOrVarTouched = (dirtyFlags & 0x5L);
    long dirtyFlagsOrVarTouched1 = (dirtyFlags & 0x6L);

    if (dirtyFlagsOrVarTouched != 0) {
      BindingAdaptersKt.setImageVO(this.mboundView1, icon);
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
