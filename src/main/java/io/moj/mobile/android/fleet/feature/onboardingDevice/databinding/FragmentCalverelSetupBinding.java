/*
 * Holds typed references to the fragment_calverel_setup layout: two buttons, three text views, a
 * toolbar binding and a live player binding under a coordinator root. bind resolves ten child ids
 * in a set order. As it goes, it wraps the toolbar view and the live player view in their own
 * bindings. It stops at the first id it cannot find. The inflate methods build the view tree and
 * pass its root to bind.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.moj.mobile.android.fleet.base.databinding.LayoutLiveViewPlayerBinding;
import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the fragment_calverel_setup layout.
 * <p>
 * Holds references to the views of the layout.
 */
public final class FragmentCalverelSetupBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Set from the view with id onb_tips_button.
   */
  @NonNull
  public final Button primaryButton;

  /**
   * Holds the button found under onb_install_another_button, which the constructor receives as
   * secondaryButton.
   */
  @NonNull
  public final Button installAnotherDeviceBtn;

  /**
   * Set from the view with id eleventh_cell.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final LayoutLiveViewPlayerBinding livePlayer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LayoutToolbarWhiteCenteredBinding toolbar;

  /**
   * The linear layout, the caption text and the content container must exist for bind to succeed,
   * but none of them is kept.
   */
  private FragmentCalverelSetupBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull LayoutToolbarWhiteCenteredBinding toolbar, @NonNull Button primaryButton,
      @NonNull TextView titleText, @NonNull LinearLayout linearLayout,
      @NonNull TextView subtitleText, @NonNull Button secondaryButton, @NonNull TextView textView,
      @NonNull LayoutLiveViewPlayerBinding livePlayer, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.installAnotherDeviceBtn = secondaryButton;
    this.footerText = footerText;
    this.livePlayer = livePlayer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Binds the views of an inflated fragment_calverel_setup layout.
   * <p>
   * If a required view is missing, it throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentCalverelSetupBinding bind(@NonNull View view) {
    // Records the id under lookup, so the error after a break names the first missing view.
    int id;
    missingId: {
      id = R.id.v_toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped right away, before any later lookup can fail.
      LayoutToolbarWhiteCenteredBinding binding_toolbar = LayoutToolbarWhiteCenteredBinding.bind(toolbar);
      id = R.id.onb_tips_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(view, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.onb_solutions_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.onb_solutions_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.onb_solutions_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.onb_install_another_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(view, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.onb_live_caption;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.onb_live_player;
      // Looked up as a plain View and then wrapped by LayoutLiveViewPlayerBinding, so the player's
      // inner views are reached through livePlayer.
      View livePlayer = ViewBindings.findChildViewById(view, id);
      if (livePlayer == null) {
        break missingId;
      }
      LayoutLiveViewPlayerBinding binding_livePlayer = LayoutLiveViewPlayerBinding.bind(livePlayer);
      id = R.id.onb_content_scroll;
      // In this layout the view under onb_content_scroll must be a ConstraintLayout. A view of
      // another type makes the cast throw ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.eleventh_cell;
      TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }
      // Arguments follow the order of the lookups; the root must be a CoordinatorLayout for the
      // cast to succeed.
      return new FragmentCalverelSetupBinding((CoordinatorLayout) view, binding_toolbar,
          primaryButton, titleText, linearLayout, subtitleText, secondaryButton, textView,
          binding_livePlayer, constraintLayout, footerText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  @NonNull
  public static FragmentCalverelSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for the given parent, adds it to the parent if asked to, and binds it.
   */
  @NonNull
  public static FragmentCalverelSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; it is added below only when attachToParent is
    // true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calverel_setup, parent, false);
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
