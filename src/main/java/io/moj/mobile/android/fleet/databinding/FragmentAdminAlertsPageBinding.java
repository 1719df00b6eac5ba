/*
 * Holds the admin alerts page layout, a SwipeRefreshLayout with a RecyclerView inside it. inflate
 * builds the tree, and bind looks up the list by ID and throws an exception naming that ID if the
 * list is missing. The root is kept twice, as rootView and as swipeRefresh, and both fields point
 * to the same object.
 */
package io.moj.mobile.android.fleet.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.R;

public final class FragmentAdminAlertsPageBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView alertsList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    private FragmentAdminAlertsPageBinding(
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
            @NonNull androidx.recyclerview.widget.RecyclerView alertsList,
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.alertsList = alertsList;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public android.view.View getRoot() {
        // Returns the same object as rootView, typed as View.
        return getRootLayout();
    }

    @NonNull
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentAdminAlertsPageBinding inflate(
            @NonNull android.view.LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdminAlertsPageBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // Passes false so that attaching is left to the branch below. parent must be non-null when
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.fragment_admin_alerts_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdminAlertsPageBinding bind(@NonNull android.view.View rootView) {
        int id;
        // A failed lookup breaks out of this block to the shared error path below.
        missingId: {
            id = 2131361985;
            androidx.recyclerview.widget.RecyclerView alertsList = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (alertsList == null) {
                break missingId;
            }

            // The refresh layout is the root itself, so no lookup is needed. If the root is
            // another type, this cast throws ClassCastException.
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;

            return new FragmentAdminAlertsPageBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, alertsList,
                    swipeRefresh);
        }
        // Reached only when the list lookup failed; getResourceName gives a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
