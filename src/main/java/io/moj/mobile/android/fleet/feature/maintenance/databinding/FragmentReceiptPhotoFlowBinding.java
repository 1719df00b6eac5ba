/*
 * Inflates the receipt photo flow layout, whose root is a FrameLayout, and wraps that root without
 * looking up any child views.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentReceiptPhotoFlowBinding {

    public final FrameLayout rootView;

    private FragmentReceiptPhotoFlowBinding(
        FrameLayout rootView
    ) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentReceiptPhotoFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReceiptPhotoFlowBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is inflated detached and added by hand, so parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_receipt_photo_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReceiptPhotoFlowBinding bind(View rootView) {
        // A null root is rejected at once with the parameter name as message; a root that is not a
        // FrameLayout fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentReceiptPhotoFlowBinding(
            (FrameLayout) rootView
        );
    }
}
