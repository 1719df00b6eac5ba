/*
 * Inflates the receipt photo picker layout and checks that seven required child views exist under
 * its CoordinatorLayout root. Both inflate methods end in bind, which looks each view up by id in
 * a fixed order. bind either builds the binding or throws, naming the first id it could not find.
 * The constructor receives every found view but keeps only the root.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.moj.mobile.android.fleet.feature.maintenance.R;

public final class FragmentReceiptPhotoPickerBinding {

    public final CoordinatorLayout rootView;

    private FragmentReceiptPhotoPickerBinding(
        CoordinatorLayout rootView,
        AppBarLayout appBarLayout,
        LinearLayout contentLayout,
        TextView subtitle,
        TextView subtitleText,
        Toolbar toolbar,
        TextView emptyText,
        TextView retryText
    ) {
        this.rootView = rootView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentReceiptPhotoPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReceiptPhotoPickerBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToParent false lets the inflater apply the parent's layout
        // params without attaching. The view is then added by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_receipt_photo_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReceiptPhotoPickerBinding bind(View rootView) {
        int id;
        // The labeled block lets any missing view jump to the error path below. id is assigned
        // before each lookup, so at that point it holds the id of the view that was not found. For
        // example, if the toolbar lookup returns null, the exception names the toolbar id and the
        // last two views are never searched.
        missingId: {
            id = 2131362001;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131362051;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363211;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131363247;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363319;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363330;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131363435;
            TextView retryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            return new FragmentReceiptPhotoPickerBinding(
                (CoordinatorLayout) rootView,
                appBarLayout,
                contentLayout,
                subtitle,
                subtitleText,
                toolbar,
                emptyText,
                retryText
            );
        }

        // The numeric id is turned into its resource name for the message; a view of the wrong
        // type fails the casts above with a ClassCastException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
