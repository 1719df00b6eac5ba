/*
 * Holds direct references to the views of the fragment_select_device layout, including a
 * ViewPager2, a recycler view and a progress bar. Both inflate overloads end in bind, which looks
 * up nine views by id in a fixed order. When all exist, bind passes them to the private
 * constructor; otherwise it throws a NullPointerException naming the first missing id. Field names
 * do not always match layout ids.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

public final class FragmentSelectDeviceBinding {
    public final ImageView firstImageView;
    public final ProgressBar progressBar;
    /**
     * Holds the RecyclerView with id recycler_view.
     */
    public final RecyclerView recyclerView;
    public final ImageView secondImageView;
    /**
     * Holds the TextView with id deviceTitleView, not the one with id title.
     */
    public final TextView titleView;
    public final LayoutToolbarWhiteCenteredBinding toolbarBinding;
    /**
     * Holds the ViewPager2 with id viewPagerInstall.
     */
    public final ViewPager2 viewPager;
    public final CoordinatorLayout rootLayout;

    /**
     * Called only from bind with non-null arguments; the sv scroll view and messageView get no
     * field, yet bind requires both.
     */
    private FragmentSelectDeviceBinding(CoordinatorLayout rootLayout1, LayoutToolbarWhiteCenteredBinding toolbarBinding, ViewPager2 viewPager, RecyclerView recyclerView, ProgressBar progressBar,
                                        NestedScrollView sv, ImageView firstImageView, ImageView secondImageView, TextView titleView, TextView messageView) {
        this.rootLayout = rootLayout1;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.titleView = titleView;
    }

    public CoordinatorLayout getRoot() { return rootLayout; }

    public static FragmentSelectDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's root is returned; attaching, which needs a
        // non-null parent, happens by hand on the next line.
        View root = inflater.inflate(R.layout.fragment_select_device, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSelectDeviceBinding bind(View rootView) {
        // id is updated before each lookup, so the exception at the end names the view whose
        // lookup returned null.
        int id = R.id.toolbar_layout;
        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
        if (toolbar != null) {
            LayoutToolbarWhiteCenteredBinding toolbarBinding = LayoutToolbarWhiteCenteredBinding.bind(toolbar);
            id = R.id.viewPagerInstall;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPagerInstall);
            if (viewPager != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.sv;
                        NestedScrollView sv = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.sv);
                        if (sv != null) {
                            id = R.id.firstImageView;
                            ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.firstImageView);
                            if (firstImageView != null) {
                                id = R.id.secondImageView;
                                ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.secondImageView);
                                if (secondImageView != null) {
                                    id = R.id.deviceTitleView;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.deviceTitleView);
                                    if (titleView != null) {
                                        id = R.id.title;
                                        // The view with id title is passed as messageView, which
                                        // is checked but not stored.
                                        TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                        if (messageView != null) {
                                            // Runs only when all nine lookups succeeded; a root of
                                            // any type other than CoordinatorLayout throws
                                            // ClassCastException here.
                                            return new FragmentSelectDeviceBinding((CoordinatorLayout) rootView,
                                                    toolbarBinding, viewPager, recyclerView, progressBar, sv, firstImageView, secondImageView, titleView, messageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/entry name, for example ending in
        // id/progress_bar when the progress bar is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
