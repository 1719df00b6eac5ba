/*
 * Gives typed access to the views of a second layout and creates them by binding or inflating that
 * layout. The short overloads touch the default data binding component and then call the
 * component-taking overloads. Those overloads hand a fixed layout id to ViewDataBinding and cast
 * the result, which is the concrete subclass. Only the button, progress bar, toolbar, image and
 * two text views stay reachable as fields.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentOnboardingVehicleDetailsBinding extends ViewDataBinding {
  public final MaterialButton nextButton;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final ImageView vehicleImageView;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Of the nine view arguments, appBar and backButton are accepted but not kept. The other six
   * fill the final fields.
   */
  public FragmentOnboardingVehicleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, MaterialButton nextButton, ProgressBar progressBar,
      TextView backButton, Toolbar toolbar, ImageView vehicleImageView, TextView subtitleText,
      TextView titleText) {
    // The base constructor records the component, the root and the number of observed fields; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.vehicleImageView = vehicleImageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static FragmentOnboardingVehicleDetailsBinding bind(View view) {
    // Reading the mapper makes sure the data binding support class is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * provides layout parameters.
   */
  public static FragmentOnboardingVehicleDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Sends the component and this layout's id to the library, which builds the matching subclass,
   * so the cast holds.
   */
  @Deprecated
  public static FragmentOnboardingVehicleDetailsBinding bind(View view, Object component) {
    return (FragmentOnboardingVehicleDetailsBinding) ViewDataBinding.bind(component, view, 2131558555);
  }

  /**
   * Inflates through inflateInternal with the given parent and attach choice.
   */
  @Deprecated
  public static FragmentOnboardingVehicleDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentOnboardingVehicleDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558555, root,
        attachToRoot, component);
  }

  /**
   * Passes through to the two-argument overload with a null component, so the result is never
   * attached to a parent.
   */
  public static FragmentOnboardingVehicleDetailsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Uses a null root with attachToRoot false, so the view is created detached and has no parent
   * layout parameters.
   */
  @Deprecated
  public static FragmentOnboardingVehicleDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentOnboardingVehicleDetailsBinding) ViewDataBinding.inflateInternal(inflater, 2131558555, null,
        false, component);
  }
}
