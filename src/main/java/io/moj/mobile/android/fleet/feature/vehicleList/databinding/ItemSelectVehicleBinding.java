/*
 * Declares the abstract binding for the item_select_vehicle layout, with image and text view
 * fields and a SelectableVehicle item variable. Each bind or inflate overload without a component
 * argument first calls DataBindingUtil.getDefaultComponent and discards the result. It then hands
 * a null component to the deprecated overload, which calls ViewDataBinding.bind or inflateInternal
 * with this layout id.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.selectvehicle.SelectableVehicle;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.feature.vehicleList.R;

public abstract class ItemSelectVehicleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoView;
    /**
     * Backs getItem. It starts null and is written by setItem in ItemSelectVehicleBindingImpl.
     */
    public SelectableVehicle mItem;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView titleText;

    public static ItemSelectVehicleBinding bind(@NonNull View view) {
        // Reading the shared mapper makes sure the data binding utility is initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ItemSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Implemented in ItemSelectVehicleBindingImpl, where it stores the item, marks it dirty and
     * requests a rebind.
     */
    public abstract void setItem(@Nullable SelectableVehicle selectableVehicle);

    public SelectableVehicle getItem() {
        return this.mItem;
    }

    /**
     * Parameter order follows the layout's view slots, not the field order: imageView becomes
     * thumbnailView, imageView2 becomes logoView, textView2 becomes titleText and textView3
     * becomes subtitleText.
     */
    public ItemSelectVehicleBinding(Object obj, View view, int i, ImageView imageView, View view2, TextView textView, ImageView imageView2, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.thumbnailView = imageView;
        this.logoView = imageView2;
        this.titleText = textView2;
        this.subtitleText = textView3;
    }

    @Deprecated
    public static ItemSelectVehicleBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemSelectVehicleBinding) ViewDataBinding.bind(obj, view, R.layout.item_select_vehicle);
    }

    @Deprecated
    public static ItemSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds because the module's mapper builds ItemSelectVehicleBindingImpl for
        // item_select_vehicle.
        return (ItemSelectVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_select_vehicle, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemSelectVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemSelectVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_select_vehicle, (ViewGroup) null, false, obj);
    }
}
