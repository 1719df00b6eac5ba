/*
 * Gives final references to a card layout, four text views and two image views of one list item
 * layout, set by a mapper-built subclass. Instances come from the static inflate and bind methods.
 * These read DataBindingUtil.getDefaultComponent and pass a null component to the deprecated
 * overloads. Those overloads call ViewDataBinding with this layout's fixed id.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ItemAdminAlertBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alertCardLayout;
    @NonNull
    public final TextView alertText;
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final TextView alertText2;
    @NonNull
    public final TextView alertText3;
    @NonNull
    public final TextView alertText4;
    @NonNull
    public final ImageView alertIcon2;

    /**
     * Fields are filled by position, not by name: alertText takes alertIconText, alertText2 takes
     * alertText, alertText4 takes alertIconText2, and alertIcon2 takes alertIconText3.
     */
    public ItemAdminAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout adminAlertIcon2, TextView alertIconText, ImageView alertIcon, TextView alertText, TextView alertText2, TextView alertIconText2, ImageView alertIconText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertCardLayout = adminAlertIcon2;
        this.alertText = alertIconText;
        this.alertIcon = alertIcon;
        this.alertText2 = alertText;
        this.alertText3 = alertText2;
        this.alertText4 = alertIconText2;
        this.alertIcon2 = alertIconText3;
    }

    /**
     * Reads DataBindingUtil.getDefaultComponent() only to force the mapper to load before inflating.
     */
    public static @NonNull ItemAdminAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // makes sure the shared mapper is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The two-argument call resolves to the Object overload, so the view has no parent and is not
     * attached.
     */
    public static @NonNull ItemAdminAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // makes sure the shared mapper is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static @NonNull ItemAdminAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds only while the mapper maps this layout id to a subclass of this class.
        return (ItemAdminAlertBinding)ViewDataBinding.inflateInternal(inflater, 2131558632, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static @NonNull ItemAdminAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ItemAdminAlertBinding)ViewDataBinding.inflateInternal(inflater, 2131558632, null, false, _bindingComponent);
    }

    public static @NonNull ItemAdminAlertBinding bind(@NonNull View view) {
        // makes sure the shared mapper is loaded
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static @NonNull ItemAdminAlertBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The mapper chooses the binding from the id given here, so the view must come from this
        // layout.
        return (ItemAdminAlertBinding)ViewDataBinding.bind(_bindingComponent, view, 2131558632);
    }
}
