/*
 * Wraps the select-vehicle fragment layout in a typed holder. The inflate overloads build the view
 * tree from the layout resource and hand its root to bind. bind looks up each required child by id
 * in a fixed nested order and throws, naming the first child it cannot find, before any holder
 * object exists. bind casts the root itself to CoordinatorLayout, so the layout's top element must
 * be one. The public fields keep the root, the RecyclerView and the SwipeRefreshLayout.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceSelectVehicleBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentMaintenanceSelectVehicleBinding(CoordinatorLayout coordinatorLayout, LayoutToolbarWhiteCenteredBinding layoutToolbarWhiteCenteredBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so the first absent view stops the
     * search and id still names it. Example: the toolbar is found but the list is not, so id was
     * already set to the list's id and the message names the list.
     */
    public static FragmentMaintenanceSelectVehicleBinding bind(View view) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id = 2131362000;
        View toolbarView = ViewBindings.findChildViewById(view, 2131362000);
        if (toolbarView != null) {
            // Passes the toolbar's view to its own binding class before the list is searched, so
            // any exception from that call propagates ahead of the lookups below.
            LayoutToolbarWhiteCenteredBinding layoutToolbarWhiteCenteredBinding = LayoutToolbarWhiteCenteredBinding.bind(toolbarView);
            id = 2131363031;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363031);
            if (recyclerView != null) {
                id = 2131363228;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363228);
                if (swipeRefreshLayout != null) {
                    // The cast assumes the passed view is the layout root, and a root of another
                    // type throws ClassCastException here.
                    return new FragmentMaintenanceSelectVehicleBinding((CoordinatorLayout) view, layoutToolbarWhiteCenteredBinding, recyclerView, swipeRefreshLayout);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if id is not a known resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentMaintenanceSelectVehicleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the returned view is the layout root that bind
     * expects. The root is then added to viewGroup only when z is true. If z is true and viewGroup
     * is null, the addView call throws NullPointerException.
     */
    public static FragmentMaintenanceSelectVehicleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_maintenance_select_vehicle, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
