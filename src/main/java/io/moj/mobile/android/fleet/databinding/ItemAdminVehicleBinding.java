/*
 * Abstract data-binding holder for the item_admin_vehicle layout. It exposes seven of the layout's
 * views as public final fields and offers static bind and inflate entry points. Every entry point
 * ends in ViewDataBinding.bind or inflateInternal. Those calls use the layout ID given here to
 * build the concrete subclass, which walks the view tree and fills the constructor arguments. The
 * overloads without a component argument pass null as the binding component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.R;

public abstract class ItemAdminVehicleBinding extends ViewDataBinding {

    public final View divider;

    public final Group group;

    public final ImageView imageView;

    public final TextView textView;

    public final ImageView imageView2;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * Receives fourteen views from the subclass but keeps only seven: the two guidelines, the
     * frame layout, view1 and view2 are not stored, and the divider field is set from the view3
     * argument. fieldCount goes to ViewDataBinding as the number of observable fields to track,
     * and the shown subclass passes 0.
     */
    public ItemAdminVehicleBinding(Object bindingComponent, View view, int fieldCount, View view1, Guideline guideline, Guideline guideline2, Group group, ImageView imageView, TextView textView, FrameLayout frameLayout, View view2, View view3, ImageView imageView2, TextView textView2, TextView textView3) {
        super(bindingComponent, view, fieldCount);
        this.group = group;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = view3;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    public static ItemAdminVehicleBinding bind(@NonNull View view) {
        // loads the shared mapper before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemAdminVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Reading the mapper here only forces DataBindingUtil to initialise before inflation; the
        // local value is not used.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ItemAdminVehicleBinding bind(@NonNull View view, @Nullable Object obj) {
        // The binding class is resolved from the layout ID passed here, so the cast assumes the
        // view was inflated from item_admin_vehicle.
        return (ItemAdminVehicleBinding) ViewDataBinding.bind(obj, view, R.layout.item_admin_vehicle);
    }

    @Deprecated
    @NonNull
    public static ItemAdminVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent and the attach flag z go to inflateInternal unchanged. obj is the binding
        // component, and it is null when reached from the non-deprecated overload.
        return (ItemAdminVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_admin_vehicle, viewGroup, z, obj);
    }

    @NonNull
    public static ItemAdminVehicleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemAdminVehicleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ItemAdminVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_admin_vehicle, null, false, obj);
    }
}
