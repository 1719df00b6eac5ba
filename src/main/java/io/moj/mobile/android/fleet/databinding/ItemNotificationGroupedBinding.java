/*
 * Abstract data-binding holder for item_notification_grouped. It exposes the group icon and title,
 * the relative layout and the nested binding of the included notification-info layout. bind and
 * inflate delegate to ViewDataBinding.bind or inflateInternal with this layout's ID, which select
 * the concrete subclass. The non-deprecated overloads pass a null component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.R;

public abstract class ItemNotificationGroupedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView groupIcon;

    @NonNull
    public final TextView groupTitle;

    public final RelativeLayout relativeLayout;

    /**
     * Binding of the included layout, supplied by the concrete subclass rather than looked up
     * here.
     */
    public final LayoutNotificationInfoBinding notificationInfo;

    /**
     * imageView becomes groupIcon and textView becomes groupTitle. The last argument, imageView2,
     * is accepted but not stored, so this class exposes no second image view.
     */
    public ItemNotificationGroupedBinding(Object bindingComponent, View view, int fieldCount, LayoutNotificationInfoBinding notificationInfo, ImageView imageView, TextView textView, RelativeLayout relativeLayout, ImageView imageView2) {
        super(bindingComponent, view, fieldCount);
        this.notificationInfo = notificationInfo;
        this.groupIcon = imageView;
        this.groupTitle = textView;
        this.relativeLayout = relativeLayout;
    }

    @NonNull
    public static ItemNotificationGroupedBinding bind(@NonNull View view) {
        // loads the shared mapper before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemNotificationGroupedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Reading the mapper only forces DataBindingUtil to initialise; the local value is
        // unused.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ItemNotificationGroupedBinding bind(@NonNull View view, @Nullable Object obj) {
        // The subclass is picked from the layout ID, so the cast assumes the view was inflated
        // from item_notification_grouped.
        return (ItemNotificationGroupedBinding) ViewDataBinding.bind(obj, view, R.layout.item_notification_grouped);
    }

    @Deprecated
    @NonNull
    public static ItemNotificationGroupedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent and attach flag z are forwarded as given. obj is the binding component, and
        // it is null when called from the overload without one.
        return (ItemNotificationGroupedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notification_grouped, viewGroup, z, obj);
    }

    @NonNull
    public static ItemNotificationGroupedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemNotificationGroupedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and does not attach, so the caller must insert the root into a
        // hierarchy.
        return (ItemNotificationGroupedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notification_grouped, null, false, obj);
    }
}
