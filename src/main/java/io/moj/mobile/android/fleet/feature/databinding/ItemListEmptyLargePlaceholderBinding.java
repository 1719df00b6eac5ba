/*
 * Declares the data-binding type for item_list_empty_large_placeholder, keeping only the
 * ConstraintLayout root of the three views its constructor receives. Each static entry point ends
 * in ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout and a null
 * component, then casts the result to this abstract type.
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

public abstract class ItemListEmptyLargePlaceholderBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  /**
   * The two TextView arguments are accepted but not stored.
   */
  public ItemListEmptyLargePlaceholderBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
    super(obj, view, i);
    this.root = constraintLayout;
  }

  public static ItemListEmptyLargePlaceholderBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ItemListEmptyLargePlaceholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z, null);
  }

  @Deprecated
  public static ItemListEmptyLargePlaceholderBinding bind(View view, Object obj) {
    // The cast throws ClassCastException if the view is bound to a different binding type.
    return (ItemListEmptyLargePlaceholderBinding) ViewDataBinding.bind(obj, view, R.layout.item_list_empty_large_placeholder);
  }

  public static ItemListEmptyLargePlaceholderBinding inflate(LayoutInflater layoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, null);
  }

  @Deprecated
  public static ItemListEmptyLargePlaceholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
    // z is passed through as the attach flag, so the view joins viewGroup only when it is true.
    return (ItemListEmptyLargePlaceholderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_list_empty_large_placeholder, viewGroup, z, obj);
  }

  @Deprecated
  public static ItemListEmptyLargePlaceholderBinding inflate(LayoutInflater layoutInflater, Object obj) {
    // Inflates with no parent and without attaching.
    return (ItemListEmptyLargePlaceholderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_list_empty_large_placeholder, null, false, obj);
  }
}
