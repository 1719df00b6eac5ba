/*
 * Abstract data-binding base for a layout that exposes only its image view and its recycler view
 * as public fields. The static inflate and bind factories funnel into deprecated overloads that
 * take an optional component and delegate to ViewDataBinding with one fixed layout constant. The
 * non-deprecated forms first touch the default component and then pass null as the component.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

@SuppressWarnings("unused")
public abstract class FragmentCountryCodePickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives three more views (a stub, a constraint layout and a text view) only to match the
     * subclass call; they are not stored, so none of them can be reached through this binding.
     */
    public FragmentCountryCodePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , View viewStub
        , ConstraintLayout linearLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the holder's field makes sure its class is initialized.
        DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot unchanged, with a null component, to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCountryCodePickerBinding>inflateInternal(inflater, 2131558509, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the holder's field makes sure its class is initialized.
        DataBindingUtil.getDefaultComponent();
        // Chains to the two-argument overload, which inflates detached, with a null parent and
        // attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCountryCodePickerBinding>inflateInternal(inflater, 2131558509, null, false, component);
    }
    @NonNull
    public static FragmentCountryCodePickerBinding bind(@NonNull View view) {
        // Reading the holder's field makes sure its class is initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentCountryCodePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout constant as the inflate overloads, so if the layout changes, all of
        // these overloads must change together.
        return (FragmentCountryCodePickerBinding)ViewDataBinding.bind(component, view, 2131558509);
    }
}
