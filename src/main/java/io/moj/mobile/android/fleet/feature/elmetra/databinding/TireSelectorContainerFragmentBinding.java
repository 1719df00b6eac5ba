/*
 * Declares the views of the tire_selector_container_fragment layout and holds the
 * TireSelectorContainerViewModel they show. The views include a toolbar, title, subtitle and
 * empty-state texts, an action button and a container frame. setViewModel is left to a subclass,
 * and getViewModel reads back mViewModel. The static inflate and bind overloads all end in
 * ViewDataBinding calls keyed by R.layout.tire_selector_container_fragment and cast the result to
 * this type.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.elmetra.R;
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorContainerViewModel;

public abstract class TireSelectorContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until a setViewModel implementation stores a model here; getViewModel returns the field
   * unchanged.
   */
  public TireSelectorContainerViewModel mViewModel;

  public TireSelectorContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline column1CorridorGuideline, Guideline column2CorridorGuideline,
      FragmentContainerView frameLayout2, ProgressBar progressIndicator, FrameLayout containerFrame,
      MaterialButton actionButton, TextView titleText, Toolbar toolbar, TextView subtitleText,
      TextView emptyText) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  /**
   * Null is allowed, per the annotation.
   */
  public abstract void setViewModel(@Nullable TireSelectorContainerViewModel viewModel);

  @Nullable
  public TireSelectorContainerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TireSelectorContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared mapper so that it is initialised first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With no parent, the view is returned unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TireSelectorContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TireSelectorContainerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tire_selector_container_fragment, null, false, component);
  }

  @NonNull
  public static TireSelectorContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TireSelectorContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TireSelectorContainerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tire_selector_container_fragment, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout; no inflation takes place.
   */
  public static TireSelectorContainerFragmentBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TireSelectorContainerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view.
    return (TireSelectorContainerFragmentBinding)ViewDataBinding.bind(component, view, R.layout.tire_selector_container_fragment);
  }
}
