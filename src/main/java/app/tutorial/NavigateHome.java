package app.tutorial;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.moj.mobile.android.fleet.R;

/**
 * Directions from the finished tutorial back to the admin home; the action pops the tutorial.
 */
public class NavigateHome implements NavDirections {

  // The int argument is not used.
  public NavigateHome(int unused) {
  }

  @Override
  public Bundle getArguments() {
    return new Bundle();
  }

  @Override
  public int getActionId() {
    return R.id.action_tutorial_to_home;
  }
}
