/*
 * View binding for the tire scanner activity layout, whose root is itself a FragmentContainerView
 * with no other required children. inflate() builds the layout and passes it to bind(). bind()
 * only rejects a null root and casts it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import io.moj.mobile.android.fleet.R;

public final class ActivityDriverTireScannerBinding {
    public final FragmentContainerView rootView;

    private ActivityDriverTireScannerBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
    }

    public static ActivityDriverTireScannerBinding bind(View view) {
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            // The root is also the container, so the same view fills both constructor slots and
            // only the first is kept.
            return new ActivityDriverTireScannerBinding(fragmentContainerView, fragmentContainerView);
        }
        // A null view ends here with a NullPointerException named rootView instead of a failed
        // cast.
        throw new NullPointerException("rootView");
    }

    public static ActivityDriverTireScannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDriverTireScannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false and added only when attachToParent is true, which then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_driver_tire_scanner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FragmentContainerView getRoot() {
        return this.rootView;
    }
}
