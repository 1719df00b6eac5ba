/*
 * Abstract data binding that keeps public references to twenty views of its layout, one of which
 * is an included error layout binding rather than a view. Static factories inflate the layout or
 * bind an existing view. The plain factories forward a null binding component to deprecated
 * overloads, which pass the layout id to ViewDataBinding and cast the result. No variables are
 * declared, so callers work with the views directly.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;


import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

public abstract class FragmentDriverDetailsOverviewBinding extends ViewDataBinding {
    /**
     * Assigned from the third ImageView argument (imageView3), not the first.
     */
    public final ImageView avatarView;

    public final MaterialButton actionButton;

    public final TextView addressView;

    public final TextView titleView;

    public final ScrollView scrollView;

    public final CircleProgressView progressView;

    public final ImageView iconView;

    public final ImageView statusIcon;

    public final TextView subtitleView;

    public final MaterialButton secondaryButton;

    /**
     * A nested binding from an include; its own views are reached through it.
     */
    public final LayoutErrorBinding errorLayout;

    public final Button retryButton;

    public final TextView nameView;

    public final ProgressBar loadingBar;

    public final TextView emailView;

    public final TextView phoneView;

    public final ImageView chevronView;

    public final TextView footerView;
    public final TextView inviteBtn;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View inviteInfoIv;

    /**
     * Arguments are matched by position and type. For example, textView3 becomes subtitleView,
     * textView9 addressView, textView11 phoneView and view7 inviteInfoIv. Reordering the
     * parameters changes which view each field points at. The ConstraintLayouts, the LinearLayout
     * and several plain Views are accepted but not kept in fields.
     */
    public FragmentDriverDetailsOverviewBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, TextView textView, ConstraintLayout constraintLayout, TextView textView2, ScrollView scrollView, CircleProgressView circleProgressView, View view2, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView3, MaterialButton materialButton2, LayoutErrorBinding layoutErrorBinding, Button button, ImageView imageView3, View view3, TextView textView4, LinearLayout linearLayout, ConstraintLayout constraintLayout3, TextView textView5, ProgressBar progressBar, View view4, TextView textView6, ConstraintLayout constraintLayout4, TextView textView7, View view5, TextView textView8, View view6, View view7, TextView textView9, ConstraintLayout constraintLayout5, TextView textView10, TextView textView11, ImageView imageView4, TextView textView12, ConstraintLayout constraintLayout6, TextView textView13) {
        super(obj, view, localFieldCount);
        this.actionButton = materialButton;
        this.titleView = textView;
        this.scrollView = scrollView;
        this.progressView = circleProgressView;
        this.iconView = imageView;
        this.statusIcon = imageView2;
        this.subtitleView = textView3;
        this.secondaryButton = materialButton2;
        this.errorLayout = layoutErrorBinding;
        this.retryButton = button;
        this.avatarView = imageView3;
        this.nameView = textView4;
        this.loadingBar = progressBar;
        this.emailView = textView6;
        this.phoneView = textView11;
        this.addressView = textView9;
        this.chevronView = imageView4;
        this.footerView = textView12;
        this.inviteBtn = textView13;
        this.inviteInfoIv = view7;
    }

    public static FragmentDriverDetailsOverviewBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static FragmentDriverDetailsOverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static FragmentDriverDetailsOverviewBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attach.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentDriverDetailsOverviewBinding bind(View view, Object obj) {
        // The library chooses the binding class from the layout id. The cast succeeds only for a
        // view inflated from this layout.
        return (FragmentDriverDetailsOverviewBinding) ViewDataBinding.bind(obj, view, 2131558517);
    }

    @Deprecated
    public static FragmentDriverDetailsOverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the library binds the views inflated inside viewGroup, not
        // viewGroup itself.
        return (FragmentDriverDetailsOverviewBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558517, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentDriverDetailsOverviewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the inflated root gets no layout params from a container.
        return (FragmentDriverDetailsOverviewBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558517, null, false, obj);
    }
}
