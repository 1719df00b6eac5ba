/*
 * Abstract binding for the success dialog layout, holding an icon value and a message string
 * beside the message TextView. The static factories resolve layout id 2131558468 through
 * ViewDataBinding, which the mapper turns into DialogFragmentSuccessBindingImpl. The abstract
 * setters let that subclass flag each change and schedule a rebind.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.core.domain.ImageVO;

public abstract class DialogFragmentSuccessBinding extends ViewDataBinding {
  /**
   * Changes must go through setIcon, because assigning the field alone leaves no dirty bit and the
   * view keeps its old image.
   */
  public ImageVO mIcon;

  /**
   * Likewise, only setMessage marks the message for the next rebind.
   */
  public String mMessage;

  public final TextView messageView;

  public DialogFragmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  public static DialogFragmentSuccessBinding bind(View view) {
    // reading the holder's mapper makes sure it is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Reads the default component before inflating with a null component.
   */
  public static DialogFragmentSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogFragmentSuccessBinding bind(View view, Object component) {
    return (DialogFragmentSuccessBinding) ViewDataBinding.bind(component, view, 2131558468);
  }

  @Deprecated
  public static DialogFragmentSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DialogFragmentSuccessBinding) ViewDataBinding.inflateInternal(inflater, 2131558468, root, attachToRoot, component);
  }

  public static DialogFragmentSuccessBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogFragmentSuccessBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DialogFragmentSuccessBinding) ViewDataBinding.inflateInternal(inflater, 2131558468, null, false, component);
  }

  public ImageVO getIcon() {
    return mIcon;
  }

  public String getMessage() {
    return mMessage;
  }

  /**
   * Implementations store the value and request a rebind; the getters only return the stored
   * fields.
   */
  public abstract void setIcon(ImageVO icon);

  public abstract void setMessage(String message);
}
