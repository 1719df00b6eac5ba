/*
 * Declares the data-binding type for a screen with a header, content area, toolbar, title and
 * version text. Static factories inflate the layout or bind an existing view. The public overloads
 * forward a null component to deprecated overloads. Those pass the layout resource ID to
 * ViewDataBinding, which creates the instance and supplies all ten views through the constructor,
 * six of which are kept in fields.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;
public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * The layout's outer container, distinct from the content and header layouts below.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The text view for the version, exposed so callers can set its text.
   */
  @NonNull
  public final TextView versionText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Ten views come in. The app bar and three image views are accepted but not kept, and the rest
   * map one-to-one onto fields.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      TextView versionText, AppBarLayout appBar, ImageView closeIcon, ImageView logo,
      ImageView logoBottom, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.versionText = versionText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched, but the null component goes on to the next overload.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass through unchanged, so the caller chooses whether
    // the inflated view joins root.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, 2131558486, root, attachToRoot, component);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentAboutBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // This form inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, 2131558486, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating, using a null component.
   */
  public static FragmentAboutBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAboutBinding bind(View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, so ViewDataBinding returns this binding
    // type.
    return (FragmentAboutBinding) ViewDataBinding.bind(component, view, 2131558486);
  }
}
