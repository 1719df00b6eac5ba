/*
 * Declares the views of one item_tire_wear list row (a CalraVioStatusComponent, two text views and
 * a tire image) together with the CalraVio item the row shows. setItem is left to a subclass, and
 * getItem reads back mItem. The static inflate and bind overloads all go through ViewDataBinding
 * with R.layout.item_tire_wear.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.elmetra.R;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent;

/**
 * Binding base for one tire wear list item, bound to a CalraVio through setItem.
 */
public abstract class ItemTireWearBinding extends ViewDataBinding {
  @NonNull
  public final CalraVioStatusComponent statusView;

  @NonNull
  public final TextView wearText;

  @NonNull
  public final ImageView tireImage;

  @NonNull
  public final TextView wearLabel;

  /**
   * getItem returns this field unchanged. Nothing in this class writes it, so a setItem
   * implementation has to store the item here for getItem to return it; until then it is null.
   */
  public CalraVio mItem;

  public ItemTireWearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalraVioStatusComponent statusView, TextView wearText, ImageView tireImage,
      TextView wearLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.wearText = wearText;
    this.tireImage = tireImage;
    this.wearLabel = wearLabel;
  }

  /**
   * Null is allowed by the annotation; what the row shows for null is up to the implementation.
   */
  public abstract void setItem(@Nullable CalraVio item);

  @Nullable
  public CalraVio getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTireWearBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared mapper so that it is initialised first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // For a list row, the three-argument overload with the parent and attachToRoot false gives the
    // row its parent's layout params; this one inflates without a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemTireWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTireWearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tire_wear, null, false, component);
  }

  @NonNull
  public static ItemTireWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemTireWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTireWearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tire_wear, root, attachToRoot, component);
  }

  /**
   * Binds a row view that was already inflated from item_tire_wear, without inflating again.
   */
  public static ItemTireWearBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTireWearBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTireWearBinding)ViewDataBinding.bind(component, view, R.layout.item_tire_wear);
  }
}
