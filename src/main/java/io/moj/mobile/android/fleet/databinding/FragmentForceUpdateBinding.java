/*
 * Binds a ConstraintLayout screen without data binding. bind checks that two required child views
 * exist by id and throws if either is absent. The inflate overloads only inflate the layout,
 * optionally attach it, and call bind.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentForceUpdateBinding {
  public final ConstraintLayout rootView;

  private FragmentForceUpdateBinding(ConstraintLayout rootView,
      TextView titleText, Button actionButton) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentForceUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentForceUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so bind always receives the
    // inflated root and never the parent.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentForceUpdateBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. The code after the block turns that id into a resource name for the exception
    // message.
    missingId: {
      id = 2131362614;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363434;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new FragmentForceUpdateBinding((ConstraintLayout) rootView, titleText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
