/*
 * Binds the vehicle-details host layout, which pairs a TabLayout with a ViewPager2 under a
 * toolbar. inflate builds the tree from the layout resource and passes its root to bind. bind
 * finds the toolbar, the tabs and the pager in that order and throws with the resource name of the
 * first one missing. The toolbar's own children are handled by its separate binding class before
 * the search continues.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarSubtitleWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceVehicleDetailsHostBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMaintenanceVehicleDetailsHostBinding(CoordinatorLayout coordinatorLayout, LayoutToolbarSubtitleWhiteCenteredBinding layoutToolbarSubtitleWhiteCenteredBinding, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    /**
     * A nested chain of lookups, so id names the last lookup tried when one fails. Example: if the
     * tabs are present and the pager is absent, the message names the pager's id.
     */
    public static FragmentMaintenanceVehicleDetailsHostBinding bind(View view) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id = 2131362000;
        View toolbarView = ViewBindings.findChildViewById(view, 2131362000);
        if (toolbarView != null) {
            // Any exception from the toolbar binding's bind propagates from here, before the tab
            // lookup runs.
            LayoutToolbarSubtitleWhiteCenteredBinding layoutToolbarSubtitleWhiteCenteredBinding = LayoutToolbarSubtitleWhiteCenteredBinding.bind(toolbarView);
            id = 2131363152;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363152);
            if (tabLayout != null) {
                id = 2131363513;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131363513);
                if (viewPager2 != null) {
                    // The root is cast to CoordinatorLayout only after all three children are
                    // found.
                    return new FragmentMaintenanceVehicleDetailsHostBinding((CoordinatorLayout) view, layoutToolbarSubtitleWhiteCenteredBinding, tabLayout, viewPager2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentMaintenanceVehicleDetailsHostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so that bind receives the layout root. The root is then added to viewGroup
     * only when z is true.
     */
    public static FragmentMaintenanceVehicleDetailsHostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_maintenance_vehicle_details_host, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
