/*
 * Declares the data-binding holder for the timeline layout: a calendar, a container, empty-state
 * text, an action button, a swipe-refresh layout and a recycler view. Every static factory ends in
 * ViewDataBinding.bind or inflateInternal with the same layout resource id, and the library uses
 * that id to pick the concrete binding for the layout. The overloads without a component argument
 * pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;
import io.moj.mobile.android.fleet.view.widget.calendar.CalendarView;

public abstract class FragmentTimelineBinding extends ViewDataBinding {
   public final Button actionButton;
   public final CalendarView calendar;
   public final LinearLayout container;
   public final TextView emptyText;
   public final SwipeRefreshLayout refreshLayout;
   public final AutoDetachRecyclerView recyclerView;

   /**
    * Called by the subclass with the views it found in the inflated hierarchy, in exactly this
    * order. localFieldCount sizes the base class's table of observed fields.
    */
   public FragmentTimelineBinding(Object bindingComponent, View root, int localFieldCount, CalendarView calendar, View divider, LinearLayout container, TextView emptyText, Button actionButton, SwipeRefreshLayout refreshLayout, AutoDetachRecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.calendar = calendar;
      this.container = container;
      this.emptyText = emptyText;
      this.actionButton = actionButton;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
   }

   @Deprecated
   public static FragmentTimelineBinding bind(View view, Object bindingComponent) {
      // The cast assumes the view was inflated from this timeline layout; a view from another
      // layout yields a binding of a different type.
      return (FragmentTimelineBinding)ViewDataBinding.bind(bindingComponent, view, 2131558575);
   }

   /**
    * Passes a null component to the deprecated overload; the local mapper value is not used in the
    * call.
    */
   public static FragmentTimelineBinding bind(View view) {
      DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static FragmentTimelineBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // No parent is given, so the inflated root is not attached and gets no layout params from a
      // parent.
      return (FragmentTimelineBinding)ViewDataBinding.inflateInternal(inflater, 2131558575, null, false, bindingComponent);
   }

   public static FragmentTimelineBinding inflate(LayoutInflater inflater) {
      DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // When attachToParent is true the library adds the inflated root to parent, so parent must
      // then be non-null.
      return (FragmentTimelineBinding)ViewDataBinding.inflateInternal(inflater, 2131558575, parent, attachToParent, bindingComponent);
   }

   /**
    * Forwards with a null component, the same as the other overloads that take no component.
    */
   public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }
}
