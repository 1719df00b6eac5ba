/*
 * Provides typed fields for an editing layout made of three text inputs, a country-code input,
 * their title layouts, a save button, a progress bar and a toolbar. The short bind and inflate
 * overloads initialise the default component and then delegate to overloads that pass a fixed
 * layout id to ViewDataBinding. The library's result is cast to this type, and its concrete
 * subclass supplies every view through the constructor. Separator views and the app bar reach the
 * constructor but are not exposed.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText;

public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  public final CountryCodeSelectedEditText countryCodeEditText;

  public final TitleWithInfoLayout countryCodeTitleLayout;

  public final EditText firstEditText;

  public final TitleWithInfoLayout firstTitleLayout;

  public final ProgressBar progressBar;

  public final Button saveButton;

  public final EditText secondEditText;

  public final TitleWithInfoLayout secondTitleLayout;

  public final EditText thirdEditText;

  public final TitleWithInfoLayout thirdTitleLayout;

  public final Toolbar toolbar;

  /**
   * Takes sixteen views and keeps eleven; appBar and the four separator views are dropped. Each
   * input group arrives as separator, edit text, title layout, which is the reverse of the
   * subclass's slot order.
   */
  public FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View thirdSeparator, EditText thirdEditText,
      TitleWithInfoLayout thirdTitleLayout, View firstSeparator, EditText firstEditText,
      TitleWithInfoLayout firstTitleLayout, View secondSeparator, EditText secondEditText,
      TitleWithInfoLayout secondTitleLayout, View phoneSeparator,
      CountryCodeSelectedEditText countryCodeEditText, TitleWithInfoLayout countryCodeTitleLayout,
      ProgressBar progressBar, Button saveButton, Toolbar toolbar) {
    // Observed-field count is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeEditText = countryCodeEditText;
    this.countryCodeTitleLayout = countryCodeTitleLayout;
    this.firstEditText = firstEditText;
    this.firstTitleLayout = firstTitleLayout;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.secondEditText = secondEditText;
    this.secondTitleLayout = secondTitleLayout;
    this.thirdEditText = thirdEditText;
    this.thirdTitleLayout = thirdTitleLayout;
    this.toolbar = toolbar;
  }

  public static FragmentProfileEditBinding bind(View view) {
    // Reading the mapper makes sure the data binding support class is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * attachToRoot true adds the inflated tree to root. False only borrows root's layout parameters.
   */
  public static FragmentProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Gives the library this layout's id so it builds the matching subclass, which makes the cast
   * hold.
   */
  @Deprecated
  public static FragmentProfileEditBinding bind(View view, Object component) {
    return (FragmentProfileEditBinding) ViewDataBinding.bind(component, view, 2131558559);
  }

  /**
   * Inflates with the caller's parent and attach flag.
   */
  @Deprecated
  public static FragmentProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentProfileEditBinding) ViewDataBinding.inflateInternal(inflater, 2131558559, root, attachToRoot,
        component);
  }

  /**
   * Forwards a null component and no parent, so the view comes back detached.
   */
  public static FragmentProfileEditBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Does the same as the four-argument inflate with a null root and attachToRoot false.
   */
  @Deprecated
  public static FragmentProfileEditBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentProfileEditBinding) ViewDataBinding.inflateInternal(inflater, 2131558559, null, false,
        component);
  }
}
