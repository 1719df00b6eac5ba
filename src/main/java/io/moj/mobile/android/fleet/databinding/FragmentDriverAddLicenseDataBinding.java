/*
 * Abstract data-binding base for a form layout with three edit texts, a titled info row, a
 * progress button and a toolbar, plus a view-model variable of type BaseLicenseFragmentVM.
 * Subclasses must implement setViewModel, while getViewModel simply returns the mViewModel field.
 * The static factories follow the same pattern as the other data bindings: the non-deprecated
 * inflate and bind overloads touch the default component and forward a null component to
 * deprecated overloads. Those deprecated overloads call ViewDataBinding with one fixed layout
 * constant.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;


import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.BaseLicenseFragmentVM;

@SuppressWarnings("unused")
public abstract class FragmentDriverAddLicenseDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final EditText addStreetEditText;
    @NonNull
    public final TitleWithInfoLayout licenseCountryLayout;
    @NonNull
    public final EditText licenseFirstNameEditText;
    @NonNull
    public final EditText licenseLastNameEditText;
    @NonNull
    public final ProgressButton nextButton;
    @NonNull
    public final TextView streetLabelTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the bound view model; nothing in this class writes it, so getViewModel returns null
     * unless a subclass assigns it.
     */
    @SuppressWarnings("unused")
    public BaseLicenseFragmentVM mViewModel;

    /**
     * Takes eleven views but stores nine, dropping appBarLayout and textView4. Parameters map to
     * fields by position; for example, editText2 becomes licenseFirstNameEditText and textView3
     * becomes textView.
     */
    public FragmentDriverAddLicenseDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , LinearLayout linearLayout
        , EditText editText
        , TitleWithInfoLayout titleWithInfoLayout
        , EditText editText2
        , EditText editText3
        , ProgressButton progressButton
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.addStreetEditText = editText;
        this.licenseCountryLayout = titleWithInfoLayout;
        this.licenseFirstNameEditText = editText2;
        this.licenseLastNameEditText = editText3;
        this.nextButton = progressButton;
        this.streetLabelTextView = textView2;
        this.textView = textView3;
        this.toolbar = toolbar;
    }
    /**
     * The annotation permits null, so any implementation must accept clearing the model.
     */
    public abstract void setViewModel(@Nullable BaseLicenseFragmentVM viewModel);
    @Nullable
    public BaseLicenseFragmentVM getViewModel() { return mViewModel;};
    @NonNull
    public static FragmentDriverAddLicenseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the holder's field makes sure its class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot as given, with a null component, to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentDriverAddLicenseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDriverAddLicenseDataBinding>inflateInternal(inflater, 2131558514, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDriverAddLicenseDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the holder's field makes sure its class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentDriverAddLicenseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDriverAddLicenseDataBinding>inflateInternal(inflater, 2131558514, null, false, component);
    }
    @NonNull
    public static FragmentDriverAddLicenseDataBinding bind(@NonNull View view) {
        // Reading the holder's field makes sure its class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view through the component-taking overload, passing null as
        // the component.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentDriverAddLicenseDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind producing a binding for this class's layout
        // constant, which is the same constant used by both inflateInternal calls.
        return (FragmentDriverAddLicenseDataBinding)ViewDataBinding.bind(component, view, 2131558514);
    }
}
