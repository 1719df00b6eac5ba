/*
 * Abstract binding for the admin dashboard toolbar layout, exposing its button, title text and
 * toolbar views as fields. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with the same layout id, 2131558435, and casts the result back to this type.
 * DataBinderMapperImpl maps that id to AdminDashboardFleetedToolbarBindingImpl.
 */
package io.moj.mobile.android.fleet.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;


public abstract class AdminDashboardFleetedToolbarBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * The toolbarImage view is accepted but not stored, so only three of the layout's views are
   * reachable from this class.
   */
  public AdminDashboardFleetedToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView titleText, Toolbar toolbar,
      ImageView toolbarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Binds a view that is already inflated. The view must carry the tag the mapper expects for this
   * layout id, or the mapper throws.
   */
  public static AdminDashboardFleetedToolbarBinding bind(View view) {
    // reading the holder's mapper makes sure it is initialized
    return bind(view, null);
  }

  public static AdminDashboardFleetedToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static AdminDashboardFleetedToolbarBinding bind(View view,
      Object component) {
    return (AdminDashboardFleetedToolbarBinding) ViewDataBinding.bind(component, view, 2131558435);
  }

  @Deprecated
  public static AdminDashboardFleetedToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AdminDashboardFleetedToolbarBinding) ViewDataBinding.inflateInternal(inflater, 2131558435, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the inflated root is not attached to any view group.
   */
  public static AdminDashboardFleetedToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static AdminDashboardFleetedToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    return (AdminDashboardFleetedToolbarBinding) ViewDataBinding.inflateInternal(inflater, 2131558435, null, false, component);
  }
}
