/*
 * Abstract data binding for the sign-in screen, holding a SignInVM and the sign-in views, with
 * setViewModel() left to a subclass. The constructor receives eighteen views in a fixed order and
 * keeps twelve of them as public fields. The static inflate() and bind() overloads end in
 * ViewDataBinding.inflateInternal() or ViewDataBinding.bind() with the same layout resource, and a
 * null component unless one is passed.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.SignInVM;
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  public final MaterialButton loginButton;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View loadingOverlay;

  public final MaterialButton signUpButton;

  public final TextInputEditText passwordInput;

  public final CountryCodeSelectedEditText countryCodeInput;

  public final ScrollView scrollView;

  public final MaterialButton signInResetPasswordButton;

  public final MaterialButton loginSwitchButton;

  public final TextView signInEnvSwitcherHelp;

  /**
   * Set by the subclass; getViewModel() returns null until setViewModel() has run.
   */
  public SignInVM mViewModel;

  /**
   * Arguments are matched by position, so a subclass must pass each view in this exact order. Two
   * views of the same type swapped here would still compile and end up in the wrong fields.
   */
  public FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, MaterialButton loginButton, TextInputEditText emailInput,
      TextInputLayout emailLayout, ProgressBar progressBar, View loadingOverlay,
      MaterialButton signUpButton, ImageView logo, ConstraintLayout parentLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      CountryCodeSelectedEditText countryCodeInput, ScrollView scrollView,
      MaterialButton signInResetPasswordButton, TextView title, FrameLayout toolbar,
      MaterialButton loginSwitchButton, TextView signInEnvSwitcherHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.progressBar = progressBar;
    this.loadingOverlay = loadingOverlay;
    this.signUpButton = signUpButton;
    this.passwordInput = passwordInput;
    this.countryCodeInput = countryCodeInput;
    this.scrollView = scrollView;
    this.signInResetPasswordButton = signInResetPasswordButton;
    this.loginSwitchButton = loginSwitchButton;
    this.signInEnvSwitcherHelp = signInEnvSwitcherHelp;
  }

  public abstract void setViewModel(SignInVM viewModel);

  public SignInVM getViewModel() {
    return mViewModel;
  }

  public static FragmentSignInBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure it is initialized
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (inflater, Object) overload with a null component: no parent, and
    // nothing is attached.
    return FragmentSignInBinding.inflate(inflater, null);
  }

  public static FragmentSignInBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized
    DataBindingUtil.getDefaultComponent();
    return FragmentSignInBinding.inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentSignInBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding built for this layout resource is a FragmentSignInBinding.
    return (FragmentSignInBinding) ViewDataBinding.inflateInternal(inflater, 2131558572, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSignInBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentSignInBinding) ViewDataBinding.inflateInternal(inflater, 2131558572, null, false, component);
  }

  public static FragmentSignInBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized
    DataBindingUtil.getDefaultComponent();
    return FragmentSignInBinding.bind(view, null);
  }

  @Deprecated
  public static FragmentSignInBinding bind(View view, Object component) {
    // Binds an already inflated view using the same layout resource that inflate() uses.
    return (FragmentSignInBinding) ViewDataBinding.bind(component, view, 2131558572);
  }
}
