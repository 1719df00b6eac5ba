/*
 * Declares the binding for the notification layout: it keeps the empty-state text, title text and
 * notification list as fields, holds an AdminDashboardVM variable, and offers static factories
 * that inflate the layout or bind an existing view. Unlike the other binding bases here, these
 * factories do not read the default component first; they pass null straight through.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardVM;

public abstract class FragmentNotificationBinding extends ViewDataBinding {

    public final TextView emptyText;

    public final TextView titleText;

    public final RecyclerView notificationList;

    /**
     * Set through the subclass's setViewModel; null until then.
     */
    public AdminDashboardVM mViewModel;

    public FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyText, TextView titleText, RecyclerView notificationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.notificationList = notificationList;
    }

    /**
     * The subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(AdminDashboardVM viewModel);

    public AdminDashboardVM getViewModel() {
        return mViewModel;
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With a null root the inflated view stays unattached regardless of attachToRoot.
        return ((FragmentNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component));
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentNotificationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the caller adds the root view itself.
        return ((FragmentNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, null, false, component));
    }

    public static FragmentNotificationBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentNotificationBinding bind(View view, Object component) {
        // The view must come from the notification layout for the cast to succeed.
        return ((FragmentNotificationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_notification));
    }

}
