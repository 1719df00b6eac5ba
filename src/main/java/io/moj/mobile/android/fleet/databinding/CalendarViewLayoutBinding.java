/*
 * View binding for the calendar layout, which is inflated straight into a parent and has no root
 * of its own. inflate() fills the given parent and binds it. bind() requires a recycler view, a
 * month picker and an image view, and reports the first one missing. Only the root view is stored.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.moj.mobile.android.fleet.R;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.view.widget.AutoDetachRecyclerView;
import io.moj.mobile.android.fleet.view.widget.calendar.MonthPickerView;

public final class CalendarViewLayoutBinding {
    public final View rootView;

    private CalendarViewLayoutBinding(View view, AutoDetachRecyclerView autoDetachRecyclerView, MonthPickerView monthPickerView, ImageView imageView) {
        this.rootView = view;
    }

    public static CalendarViewLayoutBinding bind(View view) {
        // id tracks the view being looked up so the failure message names the first missing one.
        int id = 2131362079;
        AutoDetachRecyclerView autoDetachRecyclerView = (AutoDetachRecyclerView) ViewBindings.findChildViewById(view, 2131362079);
        if (autoDetachRecyclerView != null) {
            id = 2131362766;
            // Example: if the recycler view exists but this picker is missing, id now holds the
            // picker's ID and the exception names it.
            MonthPickerView monthPickerView = (MonthPickerView) ViewBindings.findChildViewById(view, 2131362766);
            if (monthPickerView != null) {
                id = 2131363317;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363317);
                if (imageView != null) {
                    return new CalendarViewLayoutBinding(view, autoDetachRecyclerView, monthPickerView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CalendarViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout's content to viewGroup, so the parent
            // itself is bound and becomes the root.
            layoutInflater.inflate(R.layout.calendar_view_layout, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected because the layout has to be inflated into one.
        throw new NullPointerException("parent");
    }

    public View getRoot() {
        return this.rootView;
    }
}
