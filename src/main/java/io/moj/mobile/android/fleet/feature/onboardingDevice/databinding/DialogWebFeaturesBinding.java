package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the dialog_web_features layout.
 * <p>
 * Holds references to the views of the layout.
 */
public final class DialogWebFeaturesBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView featureImage;

  /**
   * Only the root and feature image are kept; the other views are required to exist but not
   * stored.
   */
  private DialogWebFeaturesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView featureImage, @NonNull ImageView smallIconImage,
      @NonNull TextView titleText, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.featureImage = featureImage;
  }

  /**
   * Binds the views of an inflated dialog_web_features layout.
   * <p>
   * If a required view is missing, it throws a NullPointerException naming its id.
   */
  @NonNull
  public static DialogWebFeaturesBinding bind(@NonNull View view) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing.
    missingId: {
      // Every id below must be present in the layout, or binding fails.
      id = R.id.onb_feature_image;
      ImageView featureImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (featureImage == null) {
        break missingId;
      }
      id = R.id.third_image;
      ImageView smallIconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (smallIconImage == null) {
        break missingId;
      }
      id = R.id.tv_log;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.title;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogWebFeaturesBinding((ConstraintLayout) view, featureImage, smallIconImage,
          titleText, textView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  @NonNull
  public static DialogWebFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for the given parent, adds it to the parent if asked to, and binds it.
   */
  @NonNull
  public static DialogWebFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so addView below adds it once, and only when attachToParent is
    // true; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_web_features, parent, false);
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
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
