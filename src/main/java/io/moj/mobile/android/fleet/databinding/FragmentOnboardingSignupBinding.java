/*
 * Abstract data binding for the sign-up form: email, password, confirmation and phone inputs each
 * with its TextInputLayout, a country-code input, a terms button, a progress submit button and the
 * enclosing scroll view. It holds a SignUpVM in viewModel, which the concrete
 * FragmentOnboardingSignupBindingImpl installs through setViewModel and then reads during its
 * binding passes. Static factories inflate or bind through ViewDataBinding with one layout id; the
 * overloads without a component fetch the default component and delegate with null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpVM;
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText;

public abstract class FragmentOnboardingSignupBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs; assigning the field directly skips the dirty bit and rebind
     * request that setViewModel performs, so the views would not update.
     */
    public SignUpVM viewModel;

    public final TextView headerText;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText confirmInput;

    public final TextInputLayout confirmLayout;

    public final TextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final CountryCodeSelectedEditText countryCodeInput;

    public final MaterialButton termsButton;

    public final ScrollView scrollView;

    public final ProgressButton submitButton;

    public final MaterialButton mboundView14;

    /**
     * Parameter order matches the slots the concrete subclass pulls from its mapped view array;
     * only the views exposed as fields are stored.
     */
    public FragmentOnboardingSignupBinding(Object obj, View view, int localFieldCount, TextView textView, LinearLayout linearLayout, TextView textView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, FrameLayout frameLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, CountryCodeSelectedEditText countryCodeSelectedEditText, MaterialButton materialButton, ScrollView scrollView, ProgressButton progressButton, MaterialButton materialButton2, TextView textView3, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.headerText = textView2;
        this.emailInput = textInputEditText;
        this.emailLayout = textInputLayout;
        this.passwordInput = textInputEditText2;
        this.passwordLayout = textInputLayout2;
        this.confirmInput = textInputEditText3;
        this.confirmLayout = textInputLayout3;
        this.phoneInput = textInputEditText4;
        this.phoneLayout = textInputLayout4;
        this.countryCodeInput = countryCodeSelectedEditText;
        this.termsButton = materialButton;
        this.scrollView = scrollView;
        this.submitButton = progressButton;
        this.mboundView14 = materialButton2;
    }

    public static FragmentOnboardingSignupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public SignUpVM getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static FragmentOnboardingSignupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast throws ClassCastException if this layout id is bound to a class outside this
        // type's hierarchy.
        return (FragmentOnboardingSignupBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558553, viewGroup, attachToParent, obj);
    }

    /**
     * The implementation stores the model, sets dirty bit 2048, notifies property 14 and requests
     * a rebind, so every bound value is reread from the new model.
     */
    public abstract void setViewModel(SignUpVM signUpVM);

    @Deprecated
    public static FragmentOnboardingSignupBinding bind(View view, Object obj) {
        return (FragmentOnboardingSignupBinding) ViewDataBinding.bind(obj, view, 2131558553);
    }

    public static FragmentOnboardingSignupBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentOnboardingSignupBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attach, so the caller must add the returned root to a container.
        return (FragmentOnboardingSignupBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558553, null, false, obj);
    }

    public static FragmentOnboardingSignupBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds views already inflated from this layout, after the default component lookup.
        return bind(view, null);
    }
}
