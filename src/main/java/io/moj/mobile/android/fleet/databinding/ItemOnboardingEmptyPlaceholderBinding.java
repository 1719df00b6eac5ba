/*
 * Abstract data-binding holder for item_onboarding_empty_placeholder that exposes the action
 * button and the root ConstraintLayout. The static bind and inflate overloads delegate to
 * ViewDataBinding.bind or inflateInternal with this layout's ID, and those calls build the
 * concrete subclass. The overloads without a component argument pass null.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.R;

public abstract class ItemOnboardingEmptyPlaceholderBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Three views are received but only two are kept: actionButton, and the ConstraintLayout,
     * which is stored as rootLayout. The textView argument is not stored, so the onboarding text
     * has no field here.
     */
    public ItemOnboardingEmptyPlaceholderBinding(Object bindingComponent, View view, int fieldCount, MaterialButton actionButton, ConstraintLayout constraintLayout, TextView textView) {
        super(bindingComponent, view, fieldCount);
        this.actionButton = actionButton;
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static ItemOnboardingEmptyPlaceholderBinding bind(@NonNull View view) {
        // loads the shared mapper before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemOnboardingEmptyPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Reading the mapper only forces DataBindingUtil to initialise; the local value is
        // unused.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ItemOnboardingEmptyPlaceholderBinding bind(@NonNull View view, @Nullable Object obj) {
        // The binding is resolved from the layout ID, so the cast assumes the view came from
        // item_onboarding_empty_placeholder.
        return (ItemOnboardingEmptyPlaceholderBinding) ViewDataBinding.bind(obj, view, R.layout.item_onboarding_empty_placeholder);
    }

    @Deprecated
    @NonNull
    public static ItemOnboardingEmptyPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent and the attach flag z are passed to inflateInternal unchanged; obj is the
        // binding component or null.
        return (ItemOnboardingEmptyPlaceholderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_onboarding_empty_placeholder, viewGroup, z, obj);
    }

    @NonNull
    public static ItemOnboardingEmptyPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemOnboardingEmptyPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, so the returned root must be added to a hierarchy by the
        // caller.
        return (ItemOnboardingEmptyPlaceholderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_onboarding_empty_placeholder, null, false, obj);
    }
}
