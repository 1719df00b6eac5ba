/*
 * Gives typed access to the fragment_color_picker layout through eight public final fields and
 * static factories that inflate or bind the layout and cast the result. Unlike the other abstract
 * bindings here, the non-deprecated factories go straight to their deprecated overloads with a
 * null component, without reading DataBindingUtil's default component first.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public abstract class FragmentColorPickerBinding extends ViewDataBinding {

    /**
     * Holds the buttonCancel parameter; imageButton holds buttonSubmit.
     */
    public final Button firstButton;
    public final androidx.appcompat.widget.AppCompatImageButton imageButton;
    public final androidx.constraintlayout.widget.Group group6;
    public final RecyclerView colorList;
    /**
     * Holds previewImage. titleText holds textView5, and fretText holds footerNoticeText.
     */
    public final ImageView colorPreview;
    public final TextView titleText;
    public final FrameLayout frameLayout;
    public final TextView fretText;

    /**
     * bottomBar, topBar, parent, textView6 and separatorView are accepted but not kept in any
     * field.
     */
    public FragmentColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomBar, Button buttonCancel, androidx.appcompat.widget.AppCompatImageButton buttonSubmit, androidx.constraintlayout.widget.Group group6, RecyclerView listColors, View topBar, ConstraintLayout parent, ImageView previewImage, TextView textView5, FrameLayout frameLayout, TextView textView6, View separatorView, TextView footerNoticeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = buttonCancel;
        this.imageButton = buttonSubmit;
        this.group6 = group6;
        this.colorList = listColors;
        this.colorPreview = previewImage;
        this.titleText = textView5;
        this.frameLayout = frameLayout;
        this.fretText = footerNoticeText;
    }

    /**
     * root supplies layout parameters and becomes the parent only when attachToRoot is true.
     */
    public static FragmentColorPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper so it is set up; no binding component is passed
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentColorPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentColorPickerBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_color_picker, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false, so the caller attaches the root
     * view.
     */
    public static FragmentColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentColorPickerBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentColorPickerBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.R.layout.fragment_color_picker, null, false, component);
    }

    /**
     * Wraps an existing fragment_color_picker view; the cast throws ClassCastException if the view
     * yields a binding of another type.
     */
    public static FragmentColorPickerBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentColorPickerBinding bind(View view, Object component) {
        return (FragmentColorPickerBinding) ViewDataBinding.bind(component, view, io.moj.mobile.android.fleet.R.layout.fragment_color_picker);
    }
}
