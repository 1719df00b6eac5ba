/*
 * Wraps the item_single_vehicle_fleet_selector_hint layout, whose root is a ConstraintLayout.
 * inflate builds the view tree and hands it to bind, which checks that the separator, title and
 * textViewSecondary children exist before creating the binding. A missing child stops binding with
 * a NullPointerException that names its id, and getRoot returns the wrapped root.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSingleVehicleFleetSelectorHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private ItemSingleVehicleFleetSelectorHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull TextView textViewPrimary,
      @NonNull TextView textViewSecondary) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleVehicleFleetSelectorHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleVehicleFleetSelectorHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it to the parent.
    View root = inflater.inflate(R.layout.item_single_vehicle_fleet_selector_hint, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleVehicleFleetSelectorHintBinding bind(@NonNull View rootView) {
    // a missing view leaves its id in 'id' for the exception below
    int id;
    // Each lookup assigns id first, so a break out of this labeled block leaves the id of the
    // first missing child. The checks run in order and stop at the first failure.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textViewPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimary == null) {
        break missingId;
      }

      id = R.id.textViewSecondary;
      TextView textViewSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSingleVehicleFleetSelectorHintBinding((ConstraintLayout) rootView, separator,
          textViewPrimary, textViewSecondary);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
