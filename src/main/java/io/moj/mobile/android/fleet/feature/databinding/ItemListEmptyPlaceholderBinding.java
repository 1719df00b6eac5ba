/*
 * Declares the data-binding type for item_list_empty_placeholder. The constructor receives a
 * ConstraintLayout root and two text views but keeps only the root. The static bind and inflate
 * methods route to ViewDataBinding.bind or inflateInternal with this layout and a null component,
 * casting the result to this type.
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

public abstract class ItemListEmptyPlaceholderBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  /**
   * Only the root is kept; the TextView arguments are dropped.
   */
  public ItemListEmptyPlaceholderBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
    super(obj, view, i);
    this.root = constraintLayout;
  }

  public static ItemListEmptyPlaceholderBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemListEmptyPlaceholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z, null);
  }

  @Deprecated
  public static ItemListEmptyPlaceholderBinding bind(View view, Object obj) {
    // A view bound to another binding type fails this cast with ClassCastException.
    return (ItemListEmptyPlaceholderBinding) ViewDataBinding.bind(obj, view, R.layout.item_list_empty_placeholder);
  }

  public static ItemListEmptyPlaceholderBinding inflate(LayoutInflater layoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, null);
  }

  @Deprecated
  public static ItemListEmptyPlaceholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
    // z decides whether the inflated view is attached to viewGroup.
    return (ItemListEmptyPlaceholderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_list_empty_placeholder, viewGroup, z, obj);
  }

  @Deprecated
  public static ItemListEmptyPlaceholderBinding inflate(LayoutInflater layoutInflater, Object obj) {
    // No parent and no attaching, so the caller must add the root view itself.
    return (ItemListEmptyPlaceholderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_list_empty_placeholder, null, false, obj);
  }
}
