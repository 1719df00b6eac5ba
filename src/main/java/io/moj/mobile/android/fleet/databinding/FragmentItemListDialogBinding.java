/*
 * Binding for a dialog layout with a close icon, a RecyclerView of ListItem and a title. It holds
 * three binding variables, the close click listener, the title string and the item list, in public
 * fields. Their setters are abstract and left to a subclass, while the getters return those
 * fields. Each public inflate and bind overload passes a null component to a deprecated overload
 * with one fixed layout number.
 */
package io.moj.mobile.android.fleet.databinding;

import alerts.items.ListItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

public abstract class FragmentItemListDialogBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RecyclerView itemsRecyclerView;

  public final TextView titleView;

  /**
   * Read by getOnCLoseClickListener; this class never writes it, so it is null until a subclass
   * setter runs.
   */
  public View.OnClickListener mOnCLoseClickListener;

  public String mTitleText;

  public List<ListItem> mItems;

  /**
   * The spacing view and container are taken in layout order but not stored.
   */
  public FragmentItemListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, View spacing, ConstraintLayout container,
      RecyclerView itemsRecyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemsRecyclerView = itemsRecyclerView;
    this.titleView = titleView;
  }

  /**
   * No body here; the implementation must store the listener for the getter to return it.
   */
  public abstract void setOnCLoseClickListener(View.OnClickListener onCLoseClickListener);

  public View.OnClickListener getOnCLoseClickListener() {
    return mOnCLoseClickListener;
  }

  public abstract void setTitleText(String titleText);

  public String getTitleText() {
    return mTitleText;
  }

  /**
   * The list passed in is the one the getter returns, with no copy made in this class.
   */
  public abstract void setItems(List<ListItem> items);

  public List<ListItem> getItems() {
    return mItems;
  }

  public static FragmentItemListDialogBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentItemListDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<FragmentItemListDialogBinding>inflateInternal(inflater, 2131558533, null, false, component);
  }

  public static FragmentItemListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentItemListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root.
    return ViewDataBinding.<FragmentItemListDialogBinding>inflateInternal(inflater, 2131558533, root, attachToRoot, component);
  }

  public static FragmentItemListDialogBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentItemListDialogBinding bind(View view,
      Object component) {
    // The cast assumes the view came from this same layout.
    return (FragmentItemListDialogBinding) ViewDataBinding.bind(component, view, 2131558533);
  }
}
