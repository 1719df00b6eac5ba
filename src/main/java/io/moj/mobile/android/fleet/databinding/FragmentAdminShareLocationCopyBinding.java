/*
 * Abstract data-binding type for one layout, holding typed references to a title text, an input
 * field, a copy button and a toolbar. Instances are never built in this class: the static bind and
 * inflate overloads go through ViewDataBinding, which resolves the layout id to a concrete
 * subclass and runs its constructor. Each non-deprecated overload forwards to a deprecated one
 * that takes a binding component, passing null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAdminShareLocationCopyBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton copyButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives every view the subclass maps, in the order the subclass casts them, including an
     * AppBarLayout and a second TextView, but keeps only four of them as fields.
     */
    public FragmentAdminShareLocationCopyBinding(Object obj, View view, int i2, AppBarLayout appBarLayout, TextView textView, MaterialButton materialButton, EditText editText, TextView textView2, Toolbar toolbar) {
        super(obj, view, i2);
        this.titleText = textView;
        this.copyButton = materialButton;
        this.inputField = editText;
        this.toolbar = toolbar;
    }

    /**
     * Delegates to the deprecated overload with a null component.
     */
    public static FragmentAdminShareLocationCopyBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static FragmentAdminShareLocationCopyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentAdminShareLocationCopyBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind checks the view against this layout id and builds the matching
        // concrete binding; the cast relies on that binding being a subclass of this type.
        return (FragmentAdminShareLocationCopyBinding) ViewDataBinding.bind(obj, view, 2131558494);
    }

    @Deprecated
    public static FragmentAdminShareLocationCopyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates the layout into viewGroup, attaching it when z is true, and
        // then binds the inflated root in the same way as bind.
        return (FragmentAdminShareLocationCopyBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558494, viewGroup, z, obj);
    }

    /**
     * Same result as the deprecated four-argument overload with a null component.
     */
    @NonNull
    public static FragmentAdminShareLocationCopyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentAdminShareLocationCopyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Equivalent to the four-argument overload with no parent and no attachment.
        return (FragmentAdminShareLocationCopyBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558494, null, false, obj);
    }
}
