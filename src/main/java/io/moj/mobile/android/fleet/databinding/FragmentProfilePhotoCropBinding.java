/*
 * Declares the data-binding class for the profile photo crop screen. It exposes the confirm and
 * retake buttons, the crop view, a progress bar and the toolbar, and holds a nullable
 * ProfilePhotoCropVM. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource id. A
 * subclass such as FragmentProfilePhotoCropBindingImpl implements setViewModel and pushes the view
 * model's state into these views.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.avito.android.krop.KropView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;


import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropVM;

public abstract class FragmentProfilePhotoCropBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;

    public final KropView cropView;

    public final ProgressBar progressBar;

    public final MaterialButton retakeButton;

    public final Toolbar toolbar;

    /**
     * Current view model. It stays null until setViewModel runs, and the subclass checks for null
     * before every read.
     */
    public ProfilePhotoCropVM viewModel;

    /**
     * Views arrive in a fixed argument order that must match the subclass's bindings array. Only
     * five are kept; the app bar, both linear layouts, the constraint layout and the text view are
     * accepted and dropped. localFieldCount tells the base class how many observable slots to
     * reserve.
     */
    public FragmentProfilePhotoCropBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, LinearLayout linearLayout, LinearLayout linearLayout2, KropView kropView, ProgressBar progressBar, MaterialButton materialButton, ConstraintLayout constraintLayout, TextView textView, Toolbar toolbar, MaterialButton materialButton2) {
        super(obj, view, localFieldCount);
        this.cropView = kropView;
        this.progressBar = progressBar;
        this.confirmButton = materialButton;
        this.toolbar = toolbar;
        this.retakeButton = materialButton2;
    }

    /**
     * Inflates with no parent, so the root view is returned unattached.
     */
    public static FragmentProfilePhotoCropBinding inflate(LayoutInflater layoutInflater) {
        // loads the binding mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one.
     */
    public static FragmentProfilePhotoCropBinding bind(View view) {
        // loads the binding mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public ProfilePhotoCropVM getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FragmentProfilePhotoCropBinding bind(View view, Object obj) {
        // obj is passed to the library as the binding component; the one-argument bind passes null
        // here.
        return (FragmentProfilePhotoCropBinding) ViewDataBinding.bind(obj, view, 2131558560);
    }

    @Deprecated
    public static FragmentProfilePhotoCropBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The layout resource id is the same one used by the other overloads, so every entry point
        // produces the same view tree.
        return (FragmentProfilePhotoCropBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558560, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentProfilePhotoCropBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentProfilePhotoCropBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558560, (ViewGroup) null, false, obj);
    }

    public abstract void setViewModel(ProfilePhotoCropVM profilePhotoCropVM);

    /**
     * Entry point for inflating into a parent; attachToParent decides whether the root is added to
     * viewGroup.
     */
    public static FragmentProfilePhotoCropBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // loads the binding mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }
}
