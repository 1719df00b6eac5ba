/*
 * Gives typed access to the error layout, which has a message text, an action button and a
 * constraint root, and provides the static factories that create it. inflate() hands the
 * layout_error_base resource to the data-binding library's inflateInternal, and bind() hands it to
 * ViewDataBinding.bind; both return an instance of the concrete subclass. The message goes in
 * through the abstract setMessage(), and mMessage keeps the last value so that getMessage() can
 * return it.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.base.R;

public abstract class LayoutErrorBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  /**
   * Holds the last value passed to setMessage(). It is null until a message is set, and both
   * getMessage() and the subclass read it when the text is rebound.
   */
  public String mMessage;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutErrorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ConstraintLayout rootLayout, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  /**
   * The concrete binding implements this: it stores the value and schedules the message text to be
   * refreshed.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutErrorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the holder's mapper makes sure it has been initialised.
    DataBindingUtil.getDefaultComponent();
    // Delegates with no binding component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutErrorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so when it is true and root is non-null, the
    // inflated view is added to root.
    return ViewDataBinding.<LayoutErrorBaseBinding>inflateInternal(inflater, R.layout.layout_error_base, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the holder's mapper makes sure it has been initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutErrorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the four-argument inflate with no parent and no attachment, so the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<LayoutErrorBaseBinding>inflateInternal(inflater, R.layout.layout_error_base, null, false, component);
  }

  public static LayoutErrorBaseBinding bind(@NonNull View view) {
    // Reading the holder's mapper makes sure it has been initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutErrorBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutErrorBaseBinding) ViewDataBinding.bind(component, view, R.layout.layout_error_base);
  }
}
