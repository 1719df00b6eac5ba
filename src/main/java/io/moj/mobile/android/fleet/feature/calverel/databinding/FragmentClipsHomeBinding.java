/*
 * Inflates and binds R.layout.fragment_clips_home, whose root is a CoordinatorLayout holding a
 * list, a SwipeRefreshLayout and a toolbar. bind casts the root first, then looks up the three
 * children in order and builds a nested binding for the toolbar. A missing child ends in a
 * NullPointerException that names its resource.
 */
package io.moj.mobile.android.fleet.feature.calverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBinding;
import io.moj.mobile.android.fleet.feature.calverel.R;

public final class FragmentClipsHomeBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Found under R.id.recyclerView, not under an id named after the field.
     */
    @NonNull
    public final RecyclerView clipsList;

    /**
     * Holds the nested binding made from the child with id toolbar.
     */
    @NonNull
    public final AdminDashboardFleetedToolbarBinding toolbar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * rootLayout is not stored; bind passes the same object for rootView and rootLayout.
     */
    private FragmentClipsHomeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout rootLayout,
            @NonNull RecyclerView clipsList,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AdminDashboardFleetedToolbarBinding toolbar) {
        this.rootView = rootView;
        this.clipsList = clipsList;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClipsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClipsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_clips_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClipsHomeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that was not found.
        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
        int id;
        missingId: {
            // The order is recyclerView, refreshLayout, toolbar; the first one missing is the one
            // reported.
            id = R.id.recyclerView;
            RecyclerView clipsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (clipsList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar's own binding is built before the constructor runs, so the toolbar's
            // inner views are resolved here too.
            AdminDashboardFleetedToolbarBinding binding_toolbar = AdminDashboardFleetedToolbarBinding.bind(toolbar);

            // The root was cast before any lookup, so a root that is not a CoordinatorLayout fails
            // with ClassCastException before any child id is checked.
            return new FragmentClipsHomeBinding(rootLayout, rootLayout, clipsList,
                    refreshLayout, binding_toolbar);
        }
        // For a missing list the message ends in id/recyclerView, the id name rather than
        // clipsList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
