/*
 * Binds the vehicle receipts layout, which holds a Button, an ErrorBaseView, a ProgressBar and a
 * RecyclerView inside a ConstraintLayout root. inflate builds the tree from the layout resource
 * and passes its root to bind. bind finds the four children in that order and throws, naming the
 * first missing one, before any binding object exists. The root and all four children are kept as
 * public fields.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.view.widget.ErrorBaseView;
import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentMaintenanceVehicleReceiptsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ErrorBaseView errorBaseView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * Parameter order follows bind's lookups, so the progress bar comes before the recycler view,
     * unlike in the field declarations.
     */
    private FragmentMaintenanceVehicleReceiptsBinding(ConstraintLayout constraintLayout, Button button, ErrorBaseView errorBaseView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.button = button;
        this.errorBaseView = errorBaseView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Example: if the button and the error view are found but the progress bar is not, id holds
     * the progress bar's id and the message names it. In that case the list is never searched.
     */
    public static FragmentMaintenanceVehicleReceiptsBinding bind(View view) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id = 2131361954;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131361954);
        if (button != null) {
            id = 2131362356;
            ErrorBaseView errorBaseView = (ErrorBaseView) ViewBindings.findChildViewById(view, 2131362356);
            if (errorBaseView != null) {
                id = 2131362995;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362995);
                if (progressBar != null) {
                    id = 2131363031;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363031);
                    if (recyclerView != null) {
                        // The root is cast to ConstraintLayout only once all four children exist.
                        return new FragmentMaintenanceVehicleReceiptsBinding((ConstraintLayout) view, button, errorBaseView, progressBar, recyclerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentMaintenanceVehicleReceiptsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so that bind receives the layout root. The root is added to viewGroup only
     * when z is true, which needs a non-null viewGroup.
     */
    public static FragmentMaintenanceVehicleReceiptsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_maintenance_vehicle_receipts, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
