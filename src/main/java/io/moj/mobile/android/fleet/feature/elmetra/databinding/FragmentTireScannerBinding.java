/*
 * Declares the typed view fields of the fragment_tire_scanner layout and the static entry points
 * that create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind. Both are
 * keyed by R.layout.fragment_tire_scanner, and the result is cast to this type. A subclass such as
 * FragmentTireScannerBindingImpl supplies the views through the constructor, which stores them in
 * the final fields.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.feature.elmetra.R;
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.AutoFitSurfaceView;

public abstract class FragmentTireScannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final Group overlayGroup;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final AutoFitSurfaceView cameraPreview;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageButton switchCameraButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout contentFrame;

  public FragmentTireScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, Group overlayGroup, ConstraintLayout controlsLayout,
      AutoFitSurfaceView cameraPreview, ConstraintLayout rootLayout,
      AppCompatImageButton switchCameraButton, FrameLayout frameLayout, ComposeView composeView,
      FrameLayout contentFrame, View overlayViewFinder) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the scanner
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.overlayGroup = overlayGroup;
    this.controlsLayout = controlsLayout;
    this.cameraPreview = cameraPreview;
    this.rootLayout = rootLayout;
    this.switchCameraButton = switchCameraButton;
    this.composeView = composeView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static FragmentTireScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared mapper so that it is initialised first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflating with no parent means the view is returned unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentTireScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated and its binding returned in one step; the cast holds because the
    // binding for this layout extends this class.
    return (FragmentTireScannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tire_scanner, null, false, component);
  }

  @NonNull
  public static FragmentTireScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentTireScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTireScannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tire_scanner, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from fragment_tire_scanner, such as a fragment's root
   * view, without inflating again.
   */
  public static FragmentTireScannerBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTireScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view.
    return (FragmentTireScannerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tire_scanner);
  }
}
