/*
 * Binds the deep-link vehicle details layout, whose only required child is a progress bar. bind
 * checks that this child exists and wraps the root. The inflate overloads build the layout and
 * pass its root to bind.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceVehicleDetailsDeepLinkBinding implements ViewBinding {
    public final ConstraintLayout root;

    private FragmentMaintenanceVehicleDetailsDeepLinkBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.root = constraintLayout;
    }

    /**
     * With one required view there is no running id, so the same constant serves both the lookup
     * and the error message.
     */
    public static FragmentMaintenanceVehicleDetailsDeepLinkBinding bind(View view) {
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362995);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(2131362995);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Only the root is stored. The root must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new FragmentMaintenanceVehicleDetailsDeepLinkBinding((ConstraintLayout) view, progressBar);
    }

    public static FragmentMaintenanceVehicleDetailsDeepLinkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so that bind receives the layout root rather than the parent. z then
     * decides whether the root is added to viewGroup.
     */
    public static FragmentMaintenanceVehicleDetailsDeepLinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_maintenance_vehicle_details_deep_link, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
