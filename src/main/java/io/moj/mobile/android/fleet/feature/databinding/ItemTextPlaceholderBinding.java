/*
 * Declares the typed view holder for the item_text_placeholder layout. It exposes the root
 * ConstraintLayout and the label TextView as final fields. Its static factories either inflate the
 * layout or attach to a view that is already inflated. The public overloads first touch
 * DataBindingUtil's default component and then delegate to the deprecated overloads that take an
 * explicit component. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, with the same layout id.
 */
package io.moj.mobile.android.fleet.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.feature.R;

public abstract class ItemTextPlaceholderBinding extends ViewDataBinding {
  public final ConstraintLayout placeholderRoot;

  public final TextView tvPlaceholderLabel;

  /**
   * Both views are supplied by the subclass after it maps the inflated tree, and _localFieldCount
   * is passed to ViewDataBinding unchanged.
   */
  public ItemTextPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout placeholderRoot, TextView tvPlaceholderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderRoot = placeholderRoot;
    this.tvPlaceholderLabel = tvPlaceholderLabel;
  }

  public static ItemTextPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Touches the shared binder mapper so it is loaded before inflating.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemTextPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_text_placeholder, root, attachToRoot, component);
  }

  public static ItemTextPlaceholderBinding inflate(LayoutInflater inflater) {
    // Touches the shared binder mapper so it is loaded before inflating.
    DataBindingUtil.getDefaultComponent();
    // The null argument selects the two-argument overload that takes an Object component, which
    // then passes a null root and attachToRoot false, so the view is created unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemTextPlaceholderBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflate(inflater, null, false, component);
  }

  public static ItemTextPlaceholderBinding bind(View view) {
    // Touches the shared binder mapper so it is loaded before binding.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTextPlaceholderBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view, and the result is
    // cast to this type.
    return (ItemTextPlaceholderBinding) ViewDataBinding.bind(component, view, R.layout.item_text_placeholder);
  }
}
