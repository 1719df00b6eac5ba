/*
 * Declares the data-binding contract for the item_text_item layout. It exposes one TextView, text,
 * plus a TextItem and a TextItemCallback select listener that callers assign. The setters are
 * abstract, so a subclass stores the value and decides how the views update, while the getters
 * here only return the shared fields. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_text_item, and those without a component pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import driver.license.TextItemCallback;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem;

public abstract class ItemTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Read back through getItem; a subclass writes it in setItem.
   */
  public TextItem mItem;

  /**
   * Read back through getSelectListener; a subclass writes it in setSelectListener.
   */
  public TextItemCallback mSelectListener;

  public ItemTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    // _localFieldCount is handed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setItem(@Nullable TextItem item);

  @Nullable
  public TextItem getItem() {
    return mItem;
  }

  public abstract void setSelectListener(@Nullable TextItemCallback selectListener);

  @Nullable
  public TextItemCallback getSelectListener() {
    return mSelectListener;
  }

  @NonNull
  public static ItemTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The mapper local is not passed on; delegation uses a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree goes under root, attached only when attachToRoot is true. The result is cast to
    // ItemTextItemBinding, so a layout bound to another class fails here.
    return (ItemTextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Resolves to the component overload with a null component, so the tree has no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_item, null, false, component);
  }

  public static ItemTextItemBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Meant for a view already inflated from item_text_item.
    return bind(view, null);
  }

  @Deprecated
  public static ItemTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this view and layout id, and the result is cast
    // to this type.
    return (ItemTextItemBinding) ViewDataBinding.bind(component, view, R.layout.item_text_item);
  }
}
