/*
 * Declares the abstract binding for item_title_hint, exposing its single TextView and a String
 * hint variable read through getHint. The bind and inflate overloads without a component argument
 * call DataBindingUtil.getDefaultComponent. They then delegate with a null component to the
 * deprecated forms, which call ViewDataBinding with this layout id.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.feature.vehicleList.R;

public abstract class ItemTitleHintBinding extends ViewDataBinding {
    /**
     * Written by setHint in ItemTitleHintBindingImpl. Until then getHint returns null.
     */
    public String mHint;
    @NonNull
    public final TextView hintText;

    public static ItemTitleHintBinding bind(@NonNull View view) {
        // Reading the shared mapper makes sure the data binding utility is initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemTitleHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ItemTitleHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Implemented in ItemTitleHintBindingImpl, where it stores the hint, sets dirty bit 1 and
     * requests a rebind.
     */
    public abstract void setHint(@Nullable String str);

    public String getHint() {
        return this.mHint;
    }

    /**
     * The one TextView is both the root of the layout and hintText.
     */
    public ItemTitleHintBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.hintText = textView;
    }

    @Deprecated
    public static ItemTitleHintBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemTitleHintBinding) ViewDataBinding.bind(obj, view, R.layout.item_title_hint);
    }

    @Deprecated
    public static ItemTitleHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the view is attached to viewGroup, as in LayoutInflater.inflate.
        return (ItemTitleHintBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_title_hint, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemTitleHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemTitleHintBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_title_hint, (ViewGroup) null, false, obj);
    }
}
