/*
 * Abstract data binding for the services screen. It holds the RecyclerView, the included toolbar's
 * binding and the ServicesViewModel, and leaves setViewModel() to a subclass. The static inflate()
 * and bind() overloads all end in ViewDataBinding.inflateInternal() or ViewDataBinding.bind() with
 * the same layout resource, passing a null component unless one is given.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.shared.services.list.view.ServicesViewModel;

public abstract class FragmentServicesBinding extends ViewDataBinding {
  public final AdminHomeServicesToolbarBinding adminHomeServicesToolbar;

  public final RecyclerView servicesList;

  /**
   * Written by the subclass in setViewModel(); getViewModel() returns it unchanged, and it is null
   * before any model is set.
   */
  public ServicesViewModel mViewModel;

  public FragmentServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView servicesList, AdminHomeServicesToolbarBinding adminHomeServicesToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesList = servicesList;
    this.adminHomeServicesToolbar = adminHomeServicesToolbar;
  }

  public abstract void setViewModel(ServicesViewModel viewModel);

  public ServicesViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentServicesBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure it is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Goes through the deprecated two-argument overload with a null component, which inflates
    // without a parent and without attaching.
    return FragmentServicesBinding.inflate(inflater, null);
  }

  public static FragmentServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return FragmentServicesBinding.inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding built for this layout resource is a FragmentServicesBinding.
    return (FragmentServicesBinding) ViewDataBinding.inflateInternal(inflater, 2131558570, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentServicesBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentServicesBinding) ViewDataBinding.inflateInternal(inflater, 2131558570, null, false, component);
  }

  public static FragmentServicesBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return FragmentServicesBinding.bind(view, null);
  }

  @Deprecated
  public static FragmentServicesBinding bind(View view, Object component) {
    // Binds an already inflated view using the same layout resource that inflate() uses.
    return (FragmentServicesBinding) ViewDataBinding.bind(component, view, 2131558570);
  }
}
