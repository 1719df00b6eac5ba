/*
 * Abstract binding for the info dialog layout, holding an icon value and a message string next to
 * the message TextView. The static factories resolve layout id 2131558467 through ViewDataBinding,
 * and the mapper builds DialogFragmentInfoBindingImpl for that id. setIcon and setMessage are left
 * to the subclass, which marks the matching dirty bits and schedules a rebind.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.core.domain.ImageVO;

public abstract class DialogFragmentInfoBinding extends ViewDataBinding {
  /**
   * Read by the subclass during a rebind. Writing the field directly does not mark it dirty, so
   * callers change it through setIcon.
   */
  public ImageVO mIcon;

  /**
   * Same rule as mIcon: changes must go through setMessage to reach the TextView.
   */
  public String mMessage;

  public final TextView messageView;

  public DialogFragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  public static DialogFragmentInfoBinding bind(View view) {
    // reading the holder's mapper makes sure it is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Reads the default component first, then inflates with a null component.
   */
  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogFragmentInfoBinding bind(View view, Object component) {
    return (DialogFragmentInfoBinding) ViewDataBinding.bind(component, view, 2131558467);
  }

  @Deprecated
  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DialogFragmentInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558467, root, attachToRoot, component);
  }

  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogFragmentInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DialogFragmentInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558467, null, false, component);
  }

  public ImageVO getIcon() {
    return mIcon;
  }

  public String getMessage() {
    return mMessage;
  }

  /**
   * Implementations record the value and request a rebind; getIcon only returns the stored field.
   */
  public abstract void setIcon(ImageVO icon);

  public abstract void setMessage(String message);
}
