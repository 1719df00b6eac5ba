/*
 * Declares the data-binding holder for the tutorial content layout, exposing a Lottie animation
 * view, a title, body text and an action button. Each static bind and inflate overload goes
 * through ViewDataBinding with one layout resource id and casts the result to this type. The
 * overloads without a component argument pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;


public abstract class FragmentTutorialContentBinding extends ViewDataBinding {
   public final Button actionButton;
   public final LottieAnimationView animationView;
   public final TextView bodyText;
   public final TextView titleText;

   /**
    * Callers must pass views in this parameter order, which differs from the field order. Both
    * text views share a type, so swapping titleText and bodyText would still compile.
    */
   public FragmentTutorialContentBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, Button actionButton, TextView titleText, TextView bodyText) {
      super(bindingComponent, root, localFieldCount);
      this.animationView = animationView;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.bodyText = bodyText;
   }

   @Deprecated
   public static FragmentTutorialContentBinding bind(View view, Object bindingComponent) {
      // The view must be the root of the tutorial content layout, or the library's binding will
      // not be of this type.
      return (FragmentTutorialContentBinding)ViewDataBinding.bind(bindingComponent, view, 2131558583);
   }

   public static FragmentTutorialContentBinding bind(View view) {
      // Uses a null component through the deprecated overload.
      return bind(view, null);
   }

   @Deprecated
   public static FragmentTutorialContentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (FragmentTutorialContentBinding)ViewDataBinding.inflateInternal(inflater, 2131558583, null, false, bindingComponent);
   }

   public static FragmentTutorialContentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentTutorialContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // When attachToParent is true, the library adds the new root to parent, so parent must then
      // be non-null.
      return (FragmentTutorialContentBinding)ViewDataBinding.inflateInternal(inflater, 2131558583, parent, attachToParent, bindingComponent);
   }

   public static FragmentTutorialContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Forwards with a null component.
      return inflate(inflater, parent, attachToParent, null);
   }
}
