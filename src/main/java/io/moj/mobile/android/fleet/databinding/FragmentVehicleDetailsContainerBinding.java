/*
 * Holds direct references to the views of the vehicle details container layout under a
 * CoordinatorLayout root: toolbar, tabs, view pager, title and subtitle texts, progress bar and
 * two buttons. inflate creates the view tree without attaching it, optionally adds it to the
 * parent, then passes it to bind. bind resolves eleven required child views one after another and
 * builds the holder only when all of them exist. Otherwise it throws, naming the first view it
 * could not find.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVehicleDetailsContainerBinding {
   public final Button actionButton;
   public final LinearLayout contentLayout;
   public final ProgressBar progressBar;
   public final Button retryButton;
   public final CoordinatorLayout rootView;
   public final TabLayout tabLayout;
   public final Toolbar toolbar;
   public final TextView subtitleText;
   public final TextView titleText;
   public final ViewPager viewPager;

   /**
    * Private so that instances come only from bind, after every lookup has succeeded; each stored
    * field is final and set once here.
    */
   private FragmentVehicleDetailsContainerBinding(CoordinatorLayout rootView, AppBarLayout appBar, FrameLayout frameLayout, TextView titleText, ProgressBar progressBar, Button retryButton, TabLayout tabLayout, Button actionButton, Toolbar toolbar, TextView subtitleText, LinearLayout contentLayout, ViewPager viewPager) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.progressBar = progressBar;
      this.retryButton = retryButton;
      this.tabLayout = tabLayout;
      this.actionButton = actionButton;
      this.toolbar = toolbar;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.viewPager = viewPager;
   }

   /**
    * The nested null checks make the lookups run strictly in the order shown. For example, if the
    * tab layout is absent, missingId was last set to its id, so the exception names that view and
    * the lookups from the action button onward never run.
    */
   public static FragmentVehicleDetailsContainerBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int missingId = 2131362001;
      // Searches beneath the given view for a child with this id and returns null when none is
      // found.
      AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(view, 2131362001);
      if(appBar != null) {
         missingId = 2131362160;
         FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362160);
         if(frameLayout != null) {
            missingId = 2131362358;
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131362358);
            if(titleText != null) {
               missingId = 2131363000;
               ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131363000);
               if(progressBar != null) {
                  missingId = 2131363042;
                  Button retryButton = (Button)ViewBindings.findChildViewById(view, 2131363042);
                  if(retryButton != null) {
                     missingId = 2131363155;
                     TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, 2131363155);
                     if(tabLayout != null) {
                        missingId = 2131363306;
                        Button actionButton = (Button)ViewBindings.findChildViewById(view, 2131363306);
                        if(actionButton != null) {
                           missingId = 2131363319;
                           Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, 2131363319);
                           if(toolbar != null) {
                              missingId = 2131363329;
                              TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131363329);
                              if(subtitleText != null) {
                                 missingId = 2131363477;
                                 LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131363477);
                                 if(contentLayout != null) {
                                    missingId = 2131363485;
                                    ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(view, 2131363485);
                                    if(viewPager != null) {
                                       // The root is cast rather than looked up, so a root of
                                       // another type throws ClassCastException instead of the
                                       // NullPointerException below.
                                       return new FragmentVehicleDetailsContainerBinding((CoordinatorLayout)view, appBar, frameLayout, titleText, progressBar, retryButton, tabLayout, actionButton, toolbar, subtitleText, contentLayout, viewPager);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup, when missingId holds the id of that view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentVehicleDetailsContainerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentVehicleDetailsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so that bind receives the layout's own root rather than the
      // parent.
      View view = inflater.inflate(2131558585, parent, false);
      if(attachToParent) {
         // parent must be non-null when attachToParent is true, since addView is called on it.
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the CoordinatorLayout passed to bind, the view callers attach or set as content.
    */
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }
}
