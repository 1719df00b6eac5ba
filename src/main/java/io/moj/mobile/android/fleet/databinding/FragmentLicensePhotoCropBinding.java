/*
 * Exposes the views of a photo-crop layout as final fields: a KropView, a progress bar, a rotate
 * button, a save button, some text and a toolbar. It also holds the current LicensePhotoFlowVM in
 * mViewModel. The view model setter is abstract, so a concrete subclass decides how a model
 * reaches the views, and getViewModel returns what was stored. Each public inflate and bind
 * overload passes a null component to a deprecated overload that calls ViewDataBinding's
 * inflateInternal or bind with one fixed layout number.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.avito.android.krop.KropView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;


import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoFlowVM;

/**
 * Abstract, so instances come only through inflate or bind.
 */
public abstract class FragmentLicensePhotoCropBinding extends ViewDataBinding {
  public final TextView titleText;

  public final KropView cropView;

  public final ProgressBar progressBar;

  public final MaterialButton rotateLeftButton;

  public final TextView instructionsText;

  public final Toolbar toolbar;

  public final MaterialButton saveButton;

  /**
   * This class never assigns the field, so it is null until a subclass's setViewModel stores a
   * model.
   */
  public LicensePhotoFlowVM mViewModel;

  /**
   * appBarLayout, both containers, scrollView and viewsNavigation are accepted in layout order,
   * but none of them gets a field.
   */
  public FragmentLicensePhotoCropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout contentContainer,
      TextView titleText, LinearLayout controlsContainer, KropView cropView, ProgressBar progressBar,
      MaterialButton rotateLeftButton, ScrollView scrollView, TextView instructionsText,
      Toolbar toolbar, TextView viewsNavigation, MaterialButton saveButton) {
    // The superclass constructor has to run before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cropView = cropView;
    this.progressBar = progressBar;
    this.rotateLeftButton = rotateLeftButton;
    this.instructionsText = instructionsText;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
  }

  /**
   * No body here; getViewModel sees a new model only if the implementation writes mViewModel.
   */
  public abstract void setViewModel(LicensePhotoFlowVM viewModel);

  public LicensePhotoFlowVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and a null component, via the two-argument overload.
   */
  public static FragmentLicensePhotoCropBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentLicensePhotoCropBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentLicensePhotoCropBinding>inflateInternal(inflater, 2131558534, null, false, component);
  }

  /**
   * Passes a null component on to the four-argument overload.
   */
  public static FragmentLicensePhotoCropBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentLicensePhotoCropBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root.
    return ViewDataBinding.<FragmentLicensePhotoCropBinding>inflateInternal(inflater, 2131558534, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view instead of inflating one, with a null component.
   */
  public static FragmentLicensePhotoCropBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLicensePhotoCropBinding bind(View view,
      Object component) {
    // The cast assumes ViewDataBinding.bind returns this binding type for the given layout.
    return (FragmentLicensePhotoCropBinding) ViewDataBinding.bind(component, view, 2131558534);
  }
}
