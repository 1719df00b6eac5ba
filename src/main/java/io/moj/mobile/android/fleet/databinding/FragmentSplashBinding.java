/*
 * Wraps the inflated splash layout, whose root is a CoordinatorLayout, and exposes only that root.
 * inflate builds the view tree and hands it to bind. bind checks that three required child views
 * exist before it builds the holder, and throws a NullPointerException naming the first child it
 * cannot find.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSplashBinding {
   public final CoordinatorLayout rootView;

   private FragmentSplashBinding(CoordinatorLayout rootView, ImageView imageView, ConstraintLayout contentLayout, ProgressBar progressBar) {
      this.rootView = rootView;
   }

   /**
    * Looks up each required child in a fixed order and stops at the first miss, so missingId
    * always holds the id of the view that failed. The root is cast to CoordinatorLayout, so a root
    * of another type throws ClassCastException instead.
    */
   public static FragmentSplashBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int missingId = 2131362610;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362610);
      if(imageView != null) {
         missingId = 2131362634;
         ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131362634);
         if(contentLayout != null) {
            missingId = 2131362947;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131362947);
            if(progressBar != null) {
               return new FragmentSplashBinding((CoordinatorLayout)view, imageView, contentLayout, progressBar);
            }
         }
      }

      // Reached only after a lookup returned null; getResourceName turns the numeric id into the
      // resource's name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentSplashBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching and adds the view afterwards, so the returned view is the
      // layout's own root rather than the parent, as bind needs. When attachToParent is true,
      // parent must be non-null because addView is called on it.
      View view = inflater.inflate(2131558574, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }
}
