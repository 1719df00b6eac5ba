/*
 * Declares the data-binding contract for the item_service layout. It exposes two views, icon and
 * title, plus a click listener and a ServiceVO item that callers assign. The setters are abstract,
 * so a subclass such as ItemServiceBindingImpl stores each value, marks it dirty and schedules a
 * rebind, while the getters here only read the shared fields. Every static inflate and bind
 * overload ends in ViewDataBinding with R.layout.item_service, and the overloads without a
 * component pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO;

import adapter.ServiceViewHolder.ServiceClickListener;

public abstract class ItemServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Assigned by the subclass setter and read again when a click arrives, so the listener in place
   * at click time is the one that fires.
   */
  public ServiceClickListener mClickListener;

  /**
   * Row data that the subclass reads in executeBindings to fill icon and title, and that it hands
   * to the click listener.
   */
  public ServiceVO mItem;

  public ItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, View guideline, View view) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setClickListener(@Nullable ServiceClickListener clickListener);

  @Nullable
  public ServiceClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setItem(@Nullable ServiceVO item);

  @Nullable
  public ServiceVO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper before inflating
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so every non-deprecated entry point shares one inflation
    // path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view tree goes under root, and is attached only when attachToRoot is true. The
    // result is cast to this type, so a layout bound to another class would fail here.
    return (ItemServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With only an inflater, the layout is inflated with no parent and is not attached; the caller
    // must add the returned root itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_service, null, false, component);
  }

  public static ItemServiceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Meant for a view already inflated from item_service; it delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this view and layout id, and the result is
    // cast to ItemServiceBinding.
    return (ItemServiceBinding) ViewDataBinding.bind(component, view, R.layout.item_service);
  }
}
