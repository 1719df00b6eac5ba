/*
 * Holds typed references to the fragment_device_detect layout: a coordinator root, a toolbar
 * binding and two text views. bind looks up seven child ids in a fixed order, wrapping the toolbar
 * in its own binding first. A null lookup breaks out of the labeled block to an exception naming
 * that id. The inflate methods build the view tree and pass its root to bind, so an instance
 * exists only if every required view was found.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the fragment_device_detect layout.
 * <p>
 * Holds references to the views of the layout.
 */
public final class FragmentDeviceDetectBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Set from the view with id onb_troubleshooting_link.
   */
  @NonNull
  public final TextView detailText;

  /**
   * Set from the view with id tv_log.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final LayoutToolbarWhiteCenteredBinding toolbar;

  /**
   * The hint text, content container, progress layout and progress bar must be present for bind to
   * succeed, but they are not stored.
   */
  private FragmentDeviceDetectBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull LayoutToolbarWhiteCenteredBinding toolbar, @NonNull TextView hintText,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressbar, @NonNull TextView statusText,
      @NonNull TextView detailText) {
    this.rootLayout = rootLayout;
    this.detailText = detailText;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  /**
   * Binds the views of an inflated fragment_device_detect layout.
   * <p>
   * If a required view is missing, it throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentDeviceDetectBinding bind(@NonNull View view) {
    // Holds the id of the current lookup, so the message after a break names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.v_toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the other lookups.
      LayoutToolbarWhiteCenteredBinding binding_toolbar = LayoutToolbarWhiteCenteredBinding.bind(toolbar);
      id = R.id.onb_hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.onb_detect_content;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.onb_detect_progress_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.onb_detect_progress;
      // The view under onb_detect_progress must be a ProgressBar, or the cast throws
      // ClassCastException.
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressbar == null) {
        break missingId;
      }
      id = R.id.tv_log;
      TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.onb_troubleshooting_link;
      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }
      // Constructor arguments follow lookup order; the layout root must be a CoordinatorLayout for
      // the cast.
      return new FragmentDeviceDetectBinding((CoordinatorLayout) view, binding_toolbar, hintText,
          constraintLayout, linearLayout, progressbar, statusText, detailText);
    }
    // Reached only through a break; getResourceName gives the full resource name of the last id
    // tried.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  @NonNull
  public static FragmentDeviceDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for the given parent, adds it to the parent if asked to, and binds it.
   */
  @NonNull
  public static FragmentDeviceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when attachToParent is true. A
    // null parent in that case fails on addView.
    View root = inflater.inflate(R.layout.fragment_device_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }
}
