/*
 * Abstract data-binding holder for item_notification. It exposes the arrow and leading images, the
 * relative layout and a nested binding for the included notification-info layout. The static bind
 * and inflate calls end in ViewDataBinding.bind or inflateInternal, which choose the concrete
 * class by layout ID. The overloads without a component argument pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.R;

public abstract class ItemNotificationBinding extends ViewDataBinding {

    public final ImageView notificationArrow;

    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Binding of the included layout, which the concrete class creates and passes in rather than
     * this class looking it up.
     */
    public final LayoutNotificationInfoBinding notificationInfo;

    /**
     * imageView2 becomes notificationArrow, while imageView keeps its own name. fieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    public ItemNotificationBinding(Object bindingComponent, View view, int fieldCount, LayoutNotificationInfoBinding notificationInfo, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2) {
        super(bindingComponent, view, fieldCount);
        this.notificationInfo = notificationInfo;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.notificationArrow = imageView2;
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view) {
        // loads the shared mapper before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Reading the mapper only forces DataBindingUtil to initialise; the local value is
        // unused.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object obj) {
        // Resolution is by layout ID, so the cast assumes the view was inflated from
        // item_notification.
        return (ItemNotificationBinding) ViewDataBinding.bind(obj, view, R.layout.item_notification);
    }

    @Deprecated
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent and the attach flag go straight to inflateInternal; obj is the binding
        // component or null.
        return (ItemNotificationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notification, viewGroup, z, obj);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, so the caller adds the returned root to a hierarchy.
        return (ItemNotificationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notification, null, false, obj);
    }
}
