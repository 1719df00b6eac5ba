/*
 * Declares the data-binding type for one layout and exposes its profile image and container as
 * fields. It also offers static factories that inflate that layout or bind an existing view to it.
 * The public inflate and bind overloads forward a null component to deprecated overloads. Those
 * pass the layout resource ID to ViewDataBinding, which creates the binding instance.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class DashboardItemProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final FrameLayout profileContainer;

  /**
   * _localFieldCount, the number of observed fields, goes up to ViewDataBinding. Of the three
   * views passed in, only the image and container are kept.
   */
  public DashboardItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, FrameLayout profileContainer, ImageView profileIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.profileContainer = profileContainer;
  }

  public static DashboardItemProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DashboardItemProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are handed on unchanged, so the caller chooses whether
    // the inflated view joins root.
    return ViewDataBinding.<DashboardItemProfileBinding>inflateInternal(inflater, 2131558447, root, attachToRoot, component);
  }

  public static DashboardItemProfileBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DashboardItemProfileBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardItemProfileBinding>inflateInternal(inflater, 2131558447, null, false, component);
  }

  /**
   * Works from a view that already exists instead of inflating, and forwards a null component.
   */
  public static DashboardItemProfileBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DashboardItemProfileBinding bind(View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so ViewDataBinding yields this
    // binding type.
    return (DashboardItemProfileBinding) ViewDataBinding.bind(component, view, 2131558447);
  }
}
