/*
 * Declares the data-binding type for one dialog layout. Of its views, only the vehicle list is
 * exposed as a field. Static factories either inflate the layout or bind an existing view. The
 * public overloads forward a null component to deprecated overloads, which pass the layout
 * resource ID to ViewDataBinding to create the instance.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;

public abstract class DialogDalvaTiaBinding extends ViewDataBinding {
  @NonNull
  public final AutoDetachRecyclerView vehicleList;

  /**
   * Five views come in, but only vehicleList is kept in a field. _localFieldCount goes up to
   * ViewDataBinding as the number of observed fields.
   */
  public DialogDalvaTiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView emptyText, ProgressBar progressBar,
      Button confirmButton, AutoDetachRecyclerView vehicleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleList = vehicleList;
  }

  public static DialogDalvaTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogDalvaTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass through unchanged, so the caller chooses whether
    // the inflated view joins root.
    return ViewDataBinding.<DialogDalvaTiaBinding>inflateInternal(inflater, 2131558470, root, attachToRoot, component);
  }

  public static DialogDalvaTiaBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogDalvaTiaBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and never attaches.
    return ViewDataBinding.<DialogDalvaTiaBinding>inflateInternal(inflater, 2131558470, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating, using a null component.
   */
  public static DialogDalvaTiaBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogDalvaTiaBinding bind(View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, so ViewDataBinding returns this binding
    // type.
    return (DialogDalvaTiaBinding) ViewDataBinding.bind(component, view, 2131558470);
  }
}
