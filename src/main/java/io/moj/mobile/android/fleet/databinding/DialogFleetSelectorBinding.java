/*
 * Declares the data-binding type for a selection dialog and exposes six of its views as fields.
 * Static factories inflate the layout or bind an existing view. The public overloads forward a
 * null component to deprecated overloads, which pass the layout resource ID to ViewDataBinding to
 * create the instance. The subclass supplies the views through the constructor.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;

public abstract class DialogFleetSelectorBinding extends ViewDataBinding {
  /**
   * Holds the dialog's content views, as passed to the constructor.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyText;

  /**
   * The list whose slot the subclass fills from the view-ID map.
   */
  @NonNull
  public final AutoDetachRecyclerView fleetList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the constructor's proceedButton argument.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * The button arrives as proceedButton and is stored in confirmButton. The other five views keep
   * their own names.
   */
  public DialogFleetSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView emptyText, AutoDetachRecyclerView fleetList,
      ProgressBar progressBar, Button proceedButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyText = emptyText;
    this.fleetList = fleetList;
    this.progressBar = progressBar;
    this.confirmButton = proceedButton;
    this.titleText = titleText;
  }

  public static DialogFleetSelectorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched, but the null component goes on to the next overload.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogFleetSelectorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass through unchanged, so the caller chooses whether
    // the inflated view joins root.
    return ViewDataBinding.<DialogFleetSelectorBinding>inflateInternal(inflater, 2131558466, root, attachToRoot, component);
  }

  public static DialogFleetSelectorBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogFleetSelectorBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and never attaches.
    return ViewDataBinding.<DialogFleetSelectorBinding>inflateInternal(inflater, 2131558466, null, false, component);
  }

  public static DialogFleetSelectorBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogFleetSelectorBinding bind(View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, so ViewDataBinding returns this binding
    // type.
    return (DialogFleetSelectorBinding) ViewDataBinding.bind(component, view, 2131558466);
  }
}
