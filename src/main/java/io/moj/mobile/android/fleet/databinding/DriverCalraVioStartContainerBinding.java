/*
 * Declares the data-binding type for a layout whose only exposed view is a fragment container.
 * Static factories inflate the layout or bind an existing view to it. The public overloads forward
 * a null component to deprecated overloads. Those pass the layout resource ID to ViewDataBinding,
 * which creates the instance and supplies the container through the constructor.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingUtil;
public abstract class DriverCalraVioStartContainerBinding extends ViewDataBinding {
  /**
   * The view that hosts fragments for this layout.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * _localFieldCount, the number of observed fields, goes up to ViewDataBinding.
   */
  public DriverCalraVioStartContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static DriverCalraVioStartContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched, but the null component goes on to the next overload.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DriverCalraVioStartContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass through unchanged, so the caller chooses whether
    // the inflated view joins root.
    return ViewDataBinding.<DriverCalraVioStartContainerBinding>inflateInternal(inflater, 2131558474, root, attachToRoot, component);
  }

  public static DriverCalraVioStartContainerBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DriverCalraVioStartContainerBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and never attaches.
    return ViewDataBinding.<DriverCalraVioStartContainerBinding>inflateInternal(inflater, 2131558474, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating, using a null component.
   */
  public static DriverCalraVioStartContainerBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DriverCalraVioStartContainerBinding bind(View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, so ViewDataBinding returns this binding
    // type.
    return (DriverCalraVioStartContainerBinding) ViewDataBinding.bind(component, view, 2131558474);
  }
}
