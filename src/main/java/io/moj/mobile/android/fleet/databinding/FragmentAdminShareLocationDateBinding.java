/*
 * Abstract data-binding type for a layout with a radio group, a duration spinner, start and end
 * date inputs, an apply button, a progress bar and a toolbar, exposing each as a typed field. The
 * static bind and inflate overloads never construct it directly; ViewDataBinding looks up the
 * layout id and returns the concrete subclass, which passes its mapped views to the constructor.
 * Each non-deprecated overload forwards to a deprecated one with a null binding component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAdminShareLocationDateBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final AppCompatRadioButton firstRadio;

    @NonNull
    public final EditText endDateInput;

    @NonNull
    public final Spinner durationSpinner;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final EditText startDateInput;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Sixteen views follow the first three arguments, in the order the subclass casts them; nine
     * are kept as fields, while the second radio button, the AppBarLayout, the plain View, the
     * LinearLayout and three of the TextViews are accepted but not stored.
     */
    public FragmentAdminShareLocationDateBinding(Object obj, View view, int i2, AppCompatRadioButton appCompatRadioButton, AppBarLayout appBarLayout, MaterialButton materialButton, RadioGroup radioGroup, View view2, TextView textView, LinearLayout linearLayout, TextView textView2, Spinner spinner, TextView textView3, EditText editText, EditText editText2, AppCompatRadioButton appCompatRadioButton2, ProgressBar progressBar, TextView textView4, Toolbar toolbar) {
        super(obj, view, i2);
        this.firstRadio = appCompatRadioButton;
        this.applyButton = materialButton;
        this.radioGroup = radioGroup;
        this.summaryText = textView;
        this.durationSpinner = spinner;
        // Of the two EditText arguments, the first becomes startDateInput and the second
        // endDateInput, so argument order alone decides which input is which.
        this.startDateInput = editText;
        this.endDateInput = editText2;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Delegates to the deprecated overload with a null component.
     */
    public static FragmentAdminShareLocationDateBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static FragmentAdminShareLocationDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentAdminShareLocationDateBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind matches the view against this layout id and creates the concrete
        // subclass; the cast relies on that result being this type.
        return (FragmentAdminShareLocationDateBinding) ViewDataBinding.bind(obj, view, 2131558495);
    }

    @Deprecated
    public static FragmentAdminShareLocationDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the layout into viewGroup, attaching it when z is true, then binds the inflated
        // root.
        return (FragmentAdminShareLocationDateBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558495, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentAdminShareLocationDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Same result as the deprecated four-argument overload with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentAdminShareLocationDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Equivalent to the four-argument overload with no parent and no attachment.
        return (FragmentAdminShareLocationDateBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558495, null, false, obj);
    }
}
