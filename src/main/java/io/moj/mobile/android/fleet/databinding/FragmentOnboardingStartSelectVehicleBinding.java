/*
 * Holds typed references to the views of one layout and creates them either by binding an existing
 * view tree or by inflating that layout. Each public bind or inflate overload first touches
 * DataBindingUtil's default component and then delegates to an overload that takes an explicit
 * component. Those overloads pass one fixed layout id to ViewDataBinding.bind or inflateInternal
 * and cast the result back to this type. The library returns the concrete subclass for that id,
 * and the subclass fills the final fields through the constructor.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentOnboardingStartSelectVehicleBinding extends ViewDataBinding {
  public final MaterialButton continueButton;

  public final TextView descriptionText;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already looked up by slot. Only six of the eight view
   * arguments are kept in fields; appBar and headerText are not stored.
   */
  public FragmentOnboardingStartSelectVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView descriptionText,
      MaterialButton continueButton, ProgressBar progressBar, TextView titleText,
      TextView subtitleText, TextView headerText, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 0
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public static FragmentOnboardingStartSelectVehicleBinding bind(View view) {
    // Reading the mapper makes sure the data binding support class is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * attachToRoot follows LayoutInflater rules: when it is true the inflated tree is added to root,
   * and when it is false root only supplies layout parameters.
   */
  public static FragmentOnboardingStartSelectVehicleBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes the component through unchanged together with this class's layout id. The cast matches
   * because the library builds the subclass registered for that id.
   */
  @Deprecated
  public static FragmentOnboardingStartSelectVehicleBinding bind(View view, Object component) {
    return (FragmentOnboardingStartSelectVehicleBinding) ViewDataBinding.bind(component, view, 2131558554);
  }

  @Deprecated
  public static FragmentOnboardingStartSelectVehicleBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentOnboardingStartSelectVehicleBinding) ViewDataBinding.inflateInternal(inflater, 2131558554, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is neither attached to a parent nor given a parent's
   * layout parameters.
   */
  public static FragmentOnboardingStartSelectVehicleBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Does the same as the four-argument inflate with a null root and attachToRoot false.
   */
  @Deprecated
  public static FragmentOnboardingStartSelectVehicleBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentOnboardingStartSelectVehicleBinding) ViewDataBinding.inflateInternal(inflater, 2131558554, null,
        false, component);
  }
}
