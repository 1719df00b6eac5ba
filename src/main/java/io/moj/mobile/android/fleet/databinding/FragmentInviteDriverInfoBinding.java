/*
 * Exposes the views of an invite form as final fields: a title, name and email inputs, a
 * country-code phone field, a progress bar, a progress button and a toolbar. It declares no
 * binding variables and no view model. Each public inflate and bind overload hands a null
 * component to a deprecated overload, which calls ViewDataBinding's inflateInternal or bind with
 * one fixed layout number and casts the result to this type.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;


import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText;

/**
 * Abstract, so a concrete subclass supplies the constructor arguments from the inflated layout.
 */
public abstract class FragmentInviteDriverInfoBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextInputEditText firstNameEditText;

  public final TextInputEditText lastNameEditText;

  public final TextInputEditText emailEditText;

  public final CountryCodeSelectedEditText phoneEditText;

  public final ProgressBar progressBar;

  public final ProgressButton inviteButton;

  public final Toolbar toolbar;

  /**
   * appBarLayout, hintText and titleTextView are accepted in layout order but not kept. The
   * titleText field comes from the titleText parameter, not from titleTextView.
   */
  public FragmentInviteDriverInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView titleText,
      TextInputEditText firstNameEditText, TextInputEditText lastNameEditText,
      TextInputEditText emailEditText, CountryCodeSelectedEditText phoneEditText,
      ProgressBar progressBar, ProgressButton inviteButton, TextView hintText, TextView titleTextView,
      Toolbar toolbar) {
    // The superclass constructor runs before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.emailEditText = emailEditText;
    this.phoneEditText = phoneEditText;
    this.progressBar = progressBar;
    this.inviteButton = inviteButton;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent and a null component, via the two-argument overload.
   */
  public static FragmentInviteDriverInfoBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentInviteDriverInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentInviteDriverInfoBinding>inflateInternal(inflater, 2131558532, null, false, component);
  }

  /**
   * Passes a null component on to the four-argument overload.
   */
  public static FragmentInviteDriverInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentInviteDriverInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root.
    return ViewDataBinding.<FragmentInviteDriverInfoBinding>inflateInternal(inflater, 2131558532, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated, with a null component.
   */
  public static FragmentInviteDriverInfoBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentInviteDriverInfoBinding bind(View view,
      Object component) {
    // The cast assumes ViewDataBinding.bind returns this binding type for the given layout.
    return (FragmentInviteDriverInfoBinding) ViewDataBinding.bind(component, view, 2131558532);
  }
}
