/*
 * Declares the data-binding class for a reset password screen. It exposes an input field and a
 * confirmation field, each inside a TextInputLayout, a ProgressButton for submitting and the
 * toolbar, and holds a ResetPasswordVM. Every inflate and bind path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout resource id. A subclass
 * returned by the library implements setViewModel.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword.ResetPasswordVM;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

    public final TextInputEditText confirmInput;

    public final TextInputLayout confirmLayout;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final ProgressButton submitButton;

    public final Toolbar toolbar;

    /**
     * Null until setViewModel is called on the subclass.
     */
    public ResetPasswordVM viewModel;

    /**
     * Six of the views are kept, and the app bar, linear layout and text view are dropped. The two
     * TextInputEditText arguments are taken in order: the first becomes inputField and the second
     * confirmInput.
     */
    public FragmentResetPasswordBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, ProgressButton progressButton, TextView textView, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.confirmInput = textInputEditText2;
        this.confirmLayout = textInputLayout2;
        this.submitButton = progressButton;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent, so the root view is returned unattached.
     */
    public static FragmentResetPasswordBinding inflate(LayoutInflater layoutInflater) {
        // loads the binding mapper before inflating
        Object defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component fetched above.
        return inflate(layoutInflater, defaultComponent);
    }

    /**
     * The fetched component is not used; null is what reaches bind.
     */
    public static FragmentResetPasswordBinding bind(View view) {
        // loads the binding mapper before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public ResetPasswordVM getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FragmentResetPasswordBinding bind(View view, Object obj) {
        // Binds a view already inflated from this layout; obj is passed to the library as the
        // binding component.
        return (FragmentResetPasswordBinding) ViewDataBinding.bind(obj, view, 2131558566);
    }

    @Deprecated
    public static FragmentResetPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The same layout resource id is used by every overload.
        return (FragmentResetPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558566, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentResetPasswordBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Forwards with a null parent and attachToParent false.
        return (FragmentResetPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558566, (ViewGroup) null, false, obj);
    }

    public abstract void setViewModel(ResetPasswordVM resetPasswordVM);

    /**
     * The default component is fetched but not used; null is passed to the four-argument overload,
     * and attachToParent decides whether the root joins viewGroup.
     */
    public static FragmentResetPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // loads the binding mapper before inflating
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }
}
