/*
 * Exposes the views of a profile-style layout as typed fields and creates them by binding or
 * inflating a fixed layout id. The convenience overloads read the default component into an unused
 * local and then call overloads that take an explicit component. Those overloads go through
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The constructor takes
 * every looked-up view but stores only the value text views, the edit button, the scroll view, the
 * header, the progress bar and the toolbar.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;
public abstract class FragmentProfileBinding extends ViewDataBinding {
  public final TextView addressText;

  public final Button editButton;

  public final ScrollView scrollView;

  public final TextView companyText;

  public final TextView countryText;

  public final TextView emailText;

  public final TextView headerText;

  public final TextView licenseText;

  public final TextView nameText;

  public final TextView phoneText;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * Of the 27 view arguments, only twelve are stored. The appBar, every ConstraintLayout container
   * and every label TextView are accepted and not kept. A group's argument order is not always
   * container, label, text: company comes as label, text, container.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ScrollView scrollView, Button editButton,
      ConstraintLayout addressContainer, TextView addressLabel, TextView addressText,
      TextView companyLabel, TextView companyText, ConstraintLayout companyContainer,
      ConstraintLayout countryContainer, TextView countryLabel, TextView countryText,
      ConstraintLayout emailContainer, TextView emailLabel, TextView emailText,
      ConstraintLayout licenseContainer, TextView licenseLabel, TextView licenseText,
      ConstraintLayout nameContainer, TextView nameLabel, TextView nameText,
      ConstraintLayout phoneContainer, TextView phoneLabel, TextView phoneText,
      ProgressBar progressBar, Toolbar toolbar, TextView headerText) {
    // The subclass passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.editButton = editButton;
    this.scrollView = scrollView;
    this.companyText = companyText;
    this.countryText = countryText;
    this.emailText = emailText;
    this.headerText = headerText;
    this.licenseText = licenseText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public static FragmentProfileBinding bind(View view) {
    // Reading the mapper makes sure the data binding support class is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only shapes its
   * layout parameters.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Hands the component and this layout's id to the library. The subclass it builds for that id
   * makes the cast valid.
   */
  @Deprecated
  public static FragmentProfileBinding bind(View view, Object component) {
    return (FragmentProfileBinding) ViewDataBinding.bind(component, view, 2131558558);
  }

  /**
   * Inflates through the library helper with the caller's parent and attach choice.
   */
  @Deprecated
  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, 2131558558, root, attachToRoot,
        component);
  }

  /**
   * Uses no parent, so the returned root is detached.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Does the same as the four-argument inflate with a null root and attachToRoot false.
   */
  @Deprecated
  public static FragmentProfileBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, 2131558558, null, false, component);
  }
}
