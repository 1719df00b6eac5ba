/*
 * View binding for a layout whose root is a CoordinatorLayout. inflate() creates the layout and
 * hands it to bind(), which looks up seventeen child views by id in a fixed order and builds the
 * binding only when all of them are found. A missing view ends bind() with a NullPointerException
 * naming that view's resource, and the returned binding exposes only the root through getRoot().
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

/**
 * Instances come only from the static bind(), because the constructor is private.
 */
public final class FragmentRoadscoreCalculationBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Receives the root and all seventeen looked-up views; only rootView is kept.
   */
  private FragmentRoadscoreCalculationBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, CircleProgressView circleProgressView,
      TextView currentRoadscoreDescription,
      ConstraintLayout currentRoadscoreLabelContainer,
      TextView currentScoreDescription, TextView currentScorePercent,
      TextView currentScoreResult, TextView currentScoreWeekLabel,
      TextView estimatedScoreDescription,
      TextView estimatedScoreDescriptionBottom, Toolbar toolbar,
      LinearLayout toolbarContainer, TextView toolbarTitle,
      LinearLayout trackingReasonBraking, TextView trackingReasonBrakingTitle,
      LinearLayout trackingReasonCorenering,
      TextView trackingReasonCorneringTitle) {
    this.rootView = rootView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  public static FragmentRoadscoreCalculationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRoadscoreCalculationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind() always
    // receives the layout's own root; inflating with true would return parent instead.
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRoadscoreCalculationBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id names the missing view. Example: if the toolbar is absent, id is 2131363319 at the break,
    // and that resource's name goes into the message.
    missingId: {
      id = 2131362001;
      // Each lookup searches among rootView's children; they run in this order, and the first miss
      // stops the rest.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131362001);
      if (appbar == null) {
        break missingId;
      }

      id = 2131362126;
      CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(rootView, 2131362126);
      if (circleProgressView == null) {
        break missingId;
      }

      id = 2131363056;
      TextView currentRoadscoreDescription = (TextView) ViewBindings.findChildViewById(rootView, 2131363056);
      if (currentRoadscoreDescription == null) {
        break missingId;
      }

      id = 2131363058;
      ConstraintLayout currentRoadscoreLabelContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363058);
      if (currentRoadscoreLabelContainer == null) {
        break missingId;
      }

      id = 2131363212;
      TextView currentScoreDescription = (TextView) ViewBindings.findChildViewById(rootView, 2131363212);
      if (currentScoreDescription == null) {
        break missingId;
      }

      id = 2131363213;
      TextView currentScorePercent = (TextView) ViewBindings.findChildViewById(rootView, 2131363213);
      if (currentScorePercent == null) {
        break missingId;
      }

      id = 2131363214;
      TextView currentScoreResult = (TextView) ViewBindings.findChildViewById(rootView, 2131363214);
      if (currentScoreResult == null) {
        break missingId;
      }

      id = 2131363215;
      TextView currentScoreWeekLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131363215);
      if (currentScoreWeekLabel == null) {
        break missingId;
      }

      id = 2131363308;
      TextView estimatedScoreDescription = (TextView) ViewBindings.findChildViewById(rootView, 2131363308);
      if (estimatedScoreDescription == null) {
        break missingId;
      }

      id = 2131363309;
      TextView estimatedScoreDescriptionBottom = (TextView) ViewBindings.findChildViewById(rootView, 2131363309);
      if (estimatedScoreDescriptionBottom == null) {
        break missingId;
      }

      id = 2131363319;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131363319);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363354;
      LinearLayout toolbarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363354);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = 2131363355;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363355);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = 2131363357;
      LinearLayout trackingReasonBraking = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363357);
      if (trackingReasonBraking == null) {
        break missingId;
      }

      id = 2131363358;
      TextView trackingReasonBrakingTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363358);
      if (trackingReasonBrakingTitle == null) {
        break missingId;
      }

      id = 2131363373;
      LinearLayout trackingReasonCorenering = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363373);
      if (trackingReasonCorenering == null) {
        break missingId;
      }

      id = 2131363374;
      TextView trackingReasonCorneringTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363374);
      if (trackingReasonCorneringTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentRoadscoreCalculationBinding((CoordinatorLayout) rootView, appbar,
          circleProgressView, currentRoadscoreDescription, currentRoadscoreLabelContainer,
          currentScoreDescription, currentScorePercent, currentScoreResult, currentScoreWeekLabel,
          estimatedScoreDescription, estimatedScoreDescriptionBottom, toolbar, toolbarContainer,
          toolbarTitle, trackingReasonBraking, trackingReasonBrakingTitle,
          trackingReasonCorenering, trackingReasonCorneringTitle);
    }
    // Reached only after a break; turns the missing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
