/*
 * Declares the data-binding class for the profile photo picker screen. It exposes an icon, a pick
 * button, title, subtitle and hint text views and the toolbar as backBtn, and holds a
 * ProfilePhotoCropVM, the same type the crop screen uses. The static inflate and bind overloads go
 * to the library with one layout resource id. A subclass such as
 * FragmentProfilePhotoPickerBindingImpl implements setViewModel and controls the pick button from
 * it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;


import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropVM;

public abstract class FragmentProfilePhotoPickerBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final TextView pickButton;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Null until setViewModel runs; the subclass checks for null before reading it.
     */
    public ProfilePhotoCropVM viewModel;

    /**
     * Argument order must match the bindings array order used by the generated subclass; the
     * layout and fourth text view are not kept.
     */
    public FragmentProfilePhotoPickerBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, Toolbar toolbar, TextView textView4, TextView textView5) {
        super(obj, view, localFieldCount);
        this.iconView = appCompatImageView;
        this.pickButton = textView;
        this.titleView = textView2;
        this.subtitleView = textView3;
        this.hintView = textView5;
        // The toolbar argument is stored as backBtn, so it refers to the toolbar view itself.
        this.backBtn = toolbar;
    }

    /**
     * Inflates with no parent, so the root view is returned unattached.
     */
    public static FragmentProfilePhotoPickerBinding inflate(LayoutInflater layoutInflater) {
        // loads the binding mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static FragmentProfilePhotoPickerBinding bind(View view) {
        // loads the binding mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public ProfilePhotoCropVM getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FragmentProfilePhotoPickerBinding bind(View view, Object obj) {
        // obj is handed to the library as the binding component; the one-argument bind passes
        // null.
        return (FragmentProfilePhotoPickerBinding) ViewDataBinding.bind(obj, view, 2131558562);
    }

    @Deprecated
    public static FragmentProfilePhotoPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // All inflate overloads use this same layout resource id.
        return (FragmentProfilePhotoPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558562, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentProfilePhotoPickerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentProfilePhotoPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558562, (ViewGroup) null, false, obj);
    }

    public abstract void setViewModel(ProfilePhotoCropVM profilePhotoCropVM);

    /**
     * attachToParent decides whether the inflated root is added to viewGroup.
     */
    public static FragmentProfilePhotoPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // loads the binding mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Declared after the constructor but assigned in it, as every final field must be.
     */
    public final TextView hintView;

    /** The toolbar, which the picker shows as its back button when going back is allowed. */
    public final Toolbar backBtn;
}
