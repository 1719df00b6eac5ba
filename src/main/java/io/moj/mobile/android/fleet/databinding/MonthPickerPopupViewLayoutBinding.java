/*
 * Wraps a popup layout rooted in a FrameLayout that must contain an ImageView child and a
 * RecyclerView child. inflate creates the layout detached, optionally adds it to the parent, then
 * defers to bind. bind checks each required child in turn and throws with the resource name of the
 * first one that is absent. Only the root is kept on the instance.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class MonthPickerPopupViewLayoutBinding {
    public final FrameLayout root;

    private MonthPickerPopupViewLayoutBinding(FrameLayout root,
            ImageView monthPickerYearBackBtn,
            RecyclerView monthPickerYearRecyclerview) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static MonthPickerPopupViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so the returned view is its own root rather than parent;
     * parent must be non-null when attachToParent is true.
     */
    public static MonthPickerPopupViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558714, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MonthPickerPopupViewLayoutBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null and the block is left, id
        // still names the view that was missing.
        missingId: {
            id = 2131362007;
            ImageView monthPickerYearBackBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monthPickerYearBackBtn == null) {
                break missingId;
            }

            id = 2131362608;
            RecyclerView monthPickerYearRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (monthPickerYearRecyclerview == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast fails if rootView is not a
            // FrameLayout.
            return new MonthPickerPopupViewLayoutBinding((FrameLayout) rootView,
                   monthPickerYearBackBtn, monthPickerYearRecyclerview);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
