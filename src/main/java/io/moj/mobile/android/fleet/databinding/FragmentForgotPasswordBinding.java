/*
 * Gives access to a form's email input, country-code field, progress button and toolbar, and holds
 * the current ForgotPasswordVM in mViewModel. The view model setter is abstract, so only a
 * concrete subclass can store a model that getViewModel then returns. Each public inflate and bind
 * overload passes a null component to a deprecated overload, which calls ViewDataBinding's
 * inflateInternal or bind with one fixed layout number and casts the result.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordVM;
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes this field, so it stays null until a subclass's setter assigns
   * it.
   */
  public ForgotPasswordVM mViewModel;

  public final TextInputEditText emailEditText;

  public final TextInputLayout emailLayout;

  public final CountryCodeSelectedEditText countryCodeEditText;

  public final ProgressButton submitButton;

  public final Toolbar toolbar;

  /**
   * appBarLayout, subtitleText and titleText are part of the signature in layout order but are not
   * stored, so outside code cannot reach them through this binding.
   */
  public FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextInputEditText emailEditText, TextInputLayout emailLayout,
      CountryCodeSelectedEditText countryCodeEditText, ProgressButton submitButton,
      TextView subtitleText, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.countryCodeEditText = countryCodeEditText;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Has no body here. getViewModel reflects a new model only if the implementation writes
   * mViewModel.
   */
  public abstract void setViewModel(ForgotPasswordVM viewModel);

  /**
   * Returns whatever the last setter call stored, or null before any call.
   */
  public ForgotPasswordVM getViewModel() {
    return mViewModel;
  }

  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, 2131558530, null, false, component);
  }

  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Takes the same layout number as the other overloads; attachToRoot decides whether root
    // receives the inflated view.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, 2131558530, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, with a null component.
   */
  public static FragmentForgotPasswordBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (FragmentForgotPasswordBinding) ViewDataBinding.bind(component, view, 2131558530);
  }
}
