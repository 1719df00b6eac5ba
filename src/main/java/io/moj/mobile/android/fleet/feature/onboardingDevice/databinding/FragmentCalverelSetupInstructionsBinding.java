/*
 * Holds typed references to the fragment_calverel_setup_instructions layout and keeps only the
 * coordinator root, a toolbar binding and one instruction text. bind checks thirteen child ids in
 * order: the toolbar, a settings icon and text pair, icon and text pairs for steps 2 to 4, a
 * container, two instruction texts and a footer. Any missing id ends the search at that id. The
 * inflate methods create the view tree and pass it to bind, so a returned instance always had
 * every required view at bind time.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the fragment_calverel_setup_instructions layout.
 * <p>
 * Holds references to the views of the layout.
 */
public final class FragmentCalverelSetupInstructionsBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Set from id onb_instruction_text, not from onb_instruction3_text, which bind also requires.
   */
  @NonNull
  public final TextView instructionText;

  /**
   * Binding made from the view under v_toolbar, created before the other lookups.
   */
  @NonNull
  public final LayoutToolbarWhiteCenteredBinding toolbar;

  /**
   * Takes fourteen arguments in the order bind finds the views, and stores three of them.
   */
  private FragmentCalverelSetupInstructionsBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull LayoutToolbarWhiteCenteredBinding toolbar, @NonNull ImageView settingsIconView,
      @NonNull TextView textView27, @NonNull ImageView step2IconImageView,
      @NonNull TextView step2InstructionText, @NonNull ImageView step3IconImageView,
      @NonNull TextView step3InstructionText, @NonNull ImageView step4IconImageView,
      @NonNull TextView step4InstructionText, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView instruction3Text, @NonNull TextView instructionText,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.instructionText = instructionText;
    this.toolbar = toolbar;
  }

  /**
   * Binds the views of an inflated fragment_calverel_setup_instructions layout.
   * <p>
   * If a required view is missing, it throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentCalverelSetupInstructionsBinding bind(@NonNull View view) {
    // Tracks the id being searched, so the failure message reports the first id in lookup order
    // that is absent.
    int id;
    missingId: {
      id = R.id.v_toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping the toolbar first means its binding exists even if a later id turns out to be
      // missing.
      LayoutToolbarWhiteCenteredBinding binding_toolbar = LayoutToolbarWhiteCenteredBinding.bind(toolbar);
      id = R.id.onb_settings_icon;
      ImageView settingsIconView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (settingsIconView == null) {
        break missingId;
      }
      id = R.id.onb_settings_text;
      TextView textView27 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView27 == null) {
        break missingId;
      }
      id = R.id.onb_step2_icon;
      ImageView step2IconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (step2IconImageView == null) {
        break missingId;
      }
      id = R.id.onb_step2_text;
      TextView step2InstructionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (step2InstructionText == null) {
        break missingId;
      }
      id = R.id.onb_step3_icon;
      ImageView step3IconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (step3IconImageView == null) {
        break missingId;
      }
      id = R.id.onb_step3_text;
      TextView step3InstructionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (step3InstructionText == null) {
        break missingId;
      }
      id = R.id.onb_step4_icon;
      ImageView step4IconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (step4IconImageView == null) {
        break missingId;
      }
      id = R.id.onb_step4_text;
      TextView step4InstructionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (step4InstructionText == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      // The view under scroll_view must be a ConstraintLayout here, or this cast throws
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.onb_instruction3_text;
      TextView instruction3Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (instruction3Text == null) {
        break missingId;
      }
      id = R.id.onb_instruction_text;
      TextView instructionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (instructionText == null) {
        break missingId;
      }
      id = R.id.title;
      // The view under id title is passed to the constructor as footerText.
      TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }
      // The root passed to bind must itself be a CoordinatorLayout.
      return new FragmentCalverelSetupInstructionsBinding((CoordinatorLayout) view, binding_toolbar,
          settingsIconView, textView27, step2IconImageView, step2InstructionText, step3IconImageView,
          step3InstructionText, step4IconImageView, step4InstructionText, constraintLayout,
          instruction3Text, instructionText, footerText);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  @NonNull
  public static FragmentCalverelSetupInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for the given parent, adds it to the parent if asked to, and binds it.
   */
  @NonNull
  public static FragmentCalverelSetupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still using the parent's layout
    // parameters. attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_calverel_setup_instructions, parent, false);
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
