/*
 * Declares the data-binding holder for the vehicle details edit screen. It covers name, email,
 * phone and note inputs, each with a TitleWithInfoLayout, plus a save ProgressButton, a progress
 * bar, error text, an included error layout and a toolbar. The static bind and inflate overloads
 * delegate to ViewDataBinding with one layout resource id and cast the result, so callers receive
 * the concrete subclass for that layout. That subclass also implements setViewModel, which
 * controls how an edit view model reaches these views.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit.VehicleDetailsEditVM;

public abstract class FragmentVehicleDetailsEditBinding extends ViewDataBinding {
   public final EditText emailInput;
   public final TitleWithInfoLayout emailField;
   public final TextView errorText;
   /**
    * Binding for an included error layout; its views are reached through this object.
    */
   public final LayoutErrorBinding errorLayout;
   public final EditText nameInput;
   public final TitleWithInfoLayout nameField;
   public final EditText noteInput;
   public final TitleWithInfoLayout noteField;
   public final EditText phoneInput;
   public final TitleWithInfoLayout phoneField;
   public final ProgressBar progressBar;
   public final ConstraintLayout rootLayout;
   public final ProgressButton saveButton;
   /**
    * Public and not final; read by getViewModel and replaced through the subclass's setViewModel.
    */
   public VehicleDetailsEditVM viewModel;
   public final Toolbar toolbar;
   /** The scroll view around the fields; set by the implementation. */
   public androidx.core.widget.NestedScrollView scrollContent;

   /**
    * The subclass must pass views in exactly this order, including the divider and content views.
    * Four EditText and four TitleWithInfoLayout parameters share types, so swapping two of them
    * would compile and bind the wrong field.
    */
   public FragmentVehicleDetailsEditBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, LinearLayout contentLayout, LayoutErrorBinding errorLayout, ProgressBar progressBar, View nameDivider, EditText nameInput, TitleWithInfoLayout nameField, View emailDivider, EditText emailInput, TitleWithInfoLayout emailField, ProgressButton saveButton, TextView errorText, Toolbar toolbar, EditText noteInput, TitleWithInfoLayout noteField, View noteDivider, EditText phoneInput, TitleWithInfoLayout phoneField) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.errorLayout = errorLayout;
      this.progressBar = progressBar;
      this.nameInput = nameInput;
      this.nameField = nameField;
      this.emailInput = emailInput;
      this.emailField = emailField;
      this.saveButton = saveButton;
      this.errorText = errorText;
      this.toolbar = toolbar;
      this.noteInput = noteInput;
      this.noteField = noteField;
      this.phoneInput = phoneInput;
      this.phoneField = phoneField;
   }

   public static FragmentVehicleDetailsEditBinding bind(View view) {
      // Passes a null component through the deprecated overload.
      return bind(view, null);
   }

   @Deprecated
   public static FragmentVehicleDetailsEditBinding bind(View view, Object bindingComponent) {
      // The cast assumes the view was inflated from this edit layout.
      return (FragmentVehicleDetailsEditBinding)ViewDataBinding.bind(bindingComponent, view, 2131558586);
   }

   public static FragmentVehicleDetailsEditBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentVehicleDetailsEditBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // No parent is given, so the inflated root stays unattached.
      return (FragmentVehicleDetailsEditBinding)ViewDataBinding.inflateInternal(inflater, 2131558586, null, false, bindingComponent);
   }

   public static FragmentVehicleDetailsEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static FragmentVehicleDetailsEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // With attachToParent true the library adds the new root to parent, so parent must then be
      // non-null.
      return (FragmentVehicleDetailsEditBinding)ViewDataBinding.inflateInternal(inflater, 2131558586, parent, attachToParent, bindingComponent);
   }

   /**
    * Null until a view model has been assigned.
    */
   public VehicleDetailsEditVM getViewModel() {
      return this.viewModel;
   }

   /**
    * Abstract, so the concrete binding decides how the view model is kept and when the views
    * refresh from it.
    */
   public abstract void setViewModel(VehicleDetailsEditVM viewModel);
}
