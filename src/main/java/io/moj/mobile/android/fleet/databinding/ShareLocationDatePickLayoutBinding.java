/*
 * Binds a layout made of a single TextView, which serves as both the root and the one named view.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ShareLocationDatePickLayoutBinding {
    public final TextView rootView;

    private ShareLocationDatePickLayoutBinding(TextView rootView,
            TextView shareLocationDatePickLayout) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static ShareLocationDatePickLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so bind receives the TextView itself, and it is added to
     * parent only when asked; parent must be non-null in that case.
     */
    public static ShareLocationDatePickLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558769, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareLocationDatePickLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is itself the named view, so no child lookup is done; the cast fails if the
        // inflated root is not a TextView.
        TextView shareLocationDatePickLayout = (TextView) rootView;

        return new ShareLocationDatePickLayoutBinding(shareLocationDatePickLayout,
                shareLocationDatePickLayout);
    }
}
