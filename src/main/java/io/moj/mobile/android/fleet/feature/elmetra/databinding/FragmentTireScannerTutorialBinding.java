/*
 * Declares the three view fields of the fragment_tire_scanner_tutorial layout (an image, a tab
 * strip and a ViewPager2) and the static inflate and bind entry points for it. Every overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_tire_scanner_tutorial and casts the result to this type.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.elmetra.R;

public abstract class FragmentTireScannerTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentTireScannerTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tutorialImage, TabLayout tabLayout, ViewPager2 viewPager) {
    // Stores the views the subclass located; _localFieldCount is passed on to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialImage = tutorialImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTireScannerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared mapper so that it is initialised first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With no parent, the view is returned unattached and without parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentTireScannerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTireScannerTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tire_scanner_tutorial, null, false, component);
  }

  @NonNull
  public static FragmentTireScannerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentTireScannerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTireScannerTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tire_scanner_tutorial, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from the tutorial layout; nothing is inflated.
   */
  public static FragmentTireScannerTutorialBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTireScannerTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTireScannerTutorialBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tire_scanner_tutorial);
  }
}
