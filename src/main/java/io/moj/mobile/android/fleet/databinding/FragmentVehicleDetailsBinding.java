/*
 * Declares the data-binding holder for the vehicle details layout. It types the layout's icons,
 * texts, info layouts and primary button, a nested profile item binding, and a view model slot.
 * Instances come from the static bind and inflate overloads, which delegate to ViewDataBinding
 * with one layout resource id and cast the result. A subclass implements setViewModel and so
 * decides how the view model reaches the views.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;


import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails.VehicleDetailsVM;

public abstract class FragmentVehicleDetailsBinding extends ViewDataBinding {
   public final ImageView alertIcon;
   public final MaterialButton primaryButton;
   public final ImageView badgeIcon;
   public final TextView badgeText;
   public final ConstraintLayout contentLayout;
   public final TextView detailsText;
   public final ImageView engineIcon;
   public final TextView footerText;
   public final TextView headerTitle;
   public final ImageView fuelIcon;
   public final LinearLayout footerLayout;
   public final TextView summaryText;
   /**
    * Binding for an included layout, so the views inside the profile item are reached through this
    * object rather than directly.
    */
   public final DashboardItemProfileBinding profileItem;
   public final TitleWithInfoLayout detailsInfo;
   public final TitleWithInfoLayout headerInfo;
   /**
    * Public and not final; getViewModel reads it, and setViewModel is the subclass path for
    * replacing it.
    */
   public VehicleDetailsVM viewModel;
   public final ImageView statusIcon;
   public final ImageView vehicleIcon;

   /**
    * The subclass must pass views in exactly this order. Many parameters share a type (ImageView,
    * TextView, TitleWithInfoLayout), so a swapped argument would compile and bind the wrong view.
    */
   public FragmentVehicleDetailsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, TitleWithInfoLayout headerInfo, TextView headerTitle, ConstraintLayout contentLayout, ImageView vehicleIcon, ImageView statusIcon, ImageView fuelIcon, ImageView engineIcon, ImageView alertIcon, TableLayout tableLayout, TitleWithInfoLayout detailsInfo, TextView detailsText, TitleWithInfoLayout summaryInfo, TextView summaryText, DashboardItemProfileBinding profileItem, TextView footerText, LinearLayout footerLayout, ImageView badgeIcon, TitleWithInfoLayout badgeInfo, TextView badgeText) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.headerInfo = headerInfo;
      this.headerTitle = headerTitle;
      this.contentLayout = contentLayout;
      this.vehicleIcon = vehicleIcon;
      this.statusIcon = statusIcon;
      this.fuelIcon = fuelIcon;
      this.engineIcon = engineIcon;
      this.alertIcon = alertIcon;
      this.detailsInfo = detailsInfo;
      this.detailsText = detailsText;
      this.summaryText = summaryText;
      this.profileItem = profileItem;
      this.footerText = footerText;
      this.footerLayout = footerLayout;
      this.badgeIcon = badgeIcon;
      this.badgeText = badgeText;
   }

   public static FragmentVehicleDetailsBinding bind(View view) {
      // Passes a null component through the deprecated overload.
      return bind(view, null);
   }

   @Deprecated
   public static FragmentVehicleDetailsBinding bind(View view, Object bindingComponent) {
      // The cast assumes the view was inflated from the vehicle details layout.
      return (FragmentVehicleDetailsBinding)ViewDataBinding.bind(bindingComponent, view, 2131558584);
   }

   public static FragmentVehicleDetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentVehicleDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // Inflates with no parent, so the root is not attached.
      return (FragmentVehicleDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131558584, null, false, bindingComponent);
   }

   public static FragmentVehicleDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static FragmentVehicleDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // With attachToParent true the library adds the new root to parent, which must then be
      // non-null.
      return (FragmentVehicleDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131558584, parent, attachToParent, bindingComponent);
   }

   /**
    * Returns null until a view model has been assigned.
    */
   public VehicleDetailsVM getViewModel() {
      return this.viewModel;
   }

   /**
    * Abstract, so the concrete binding for this layout decides how a new view model is stored and
    * applied to the views.
    */
   public abstract void setViewModel(VehicleDetailsVM viewModel);
}
