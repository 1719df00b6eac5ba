/*
 * Abstract data binding for a layout that exposes three EditTexts, four TitleWithInfoLayout rows,
 * a ProgressButton, a ProgressBar, a Toolbar and an included error binding. It also carries one
 * DriverLicenseFragmentVM variable. setViewModel is left abstract. getViewModel returns whatever
 * mViewModel holds, which is null if it was never assigned. Static factories inflate or bind the
 * layout; the plain ones forward a null binding component to deprecated overloads that pass the
 * layout id to ViewDataBinding.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;


import io.moj.mobile.android.fleet.base.databinding.LayoutErrorBaseBinding;
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license.DriverLicenseFragmentVM;

public abstract class FragmentDriverLicenseBinding extends ViewDataBinding {
    /**
     * Taken from the second ConstraintLayout argument, not the first.
     */
    public final ConstraintLayout rootLayout;

    public final TitleWithInfoLayout vehicleInfo;

    public final LinearLayout actionContainer;

    public final ImageView licenseIcon;

    /**
     * A nested binding from an include, not a view.
     */
    public final LayoutErrorBaseBinding errorBaseLayout;

    public final TitleWithInfoLayout expiryInfo;

    public final EditText numberInput;

    public final EditText nameInput;

    public final EditText stateInput;

    public final ImageView photoIcon;

    public final ProgressButton saveButton;

    public final ProgressBar progressBar;

    public final TitleWithInfoLayout issueInfo;

    public final TextView hintView;

    public final TitleWithInfoLayout classInfo;

    public final Toolbar toolbar;

    public final TextView titleView;

    /**
     * The layout's variable; getViewModel returns it unchanged.
     */
    public DriverLicenseFragmentVM mViewModel;

    /**
     * Matched by position. The AppBarLayout and the first ConstraintLayout are not stored.
     * titleWithInfoLayout2, 3 and 4 become expiryInfo, issueInfo and classInfo. editText,
     * editText2 and editText3 become the number, name and state inputs in that order.
     */
    public FragmentDriverLicenseBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TitleWithInfoLayout titleWithInfoLayout, LinearLayout linearLayout, ImageView imageView, LayoutErrorBaseBinding layoutErrorBaseBinding, TitleWithInfoLayout titleWithInfoLayout2, EditText editText, EditText editText2, EditText editText3, ImageView imageView2, ProgressButton progressButton, ProgressBar progressBar, TitleWithInfoLayout titleWithInfoLayout3, TextView textView, TitleWithInfoLayout titleWithInfoLayout4, Toolbar toolbar, TextView textView2) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout2;
        this.vehicleInfo = titleWithInfoLayout;
        this.actionContainer = linearLayout;
        this.licenseIcon = imageView;
        this.errorBaseLayout = layoutErrorBaseBinding;
        this.expiryInfo = titleWithInfoLayout2;
        this.numberInput = editText;
        this.nameInput = editText2;
        this.stateInput = editText3;
        this.photoIcon = imageView2;
        this.saveButton = progressButton;
        this.progressBar = progressBar;
        this.issueInfo = titleWithInfoLayout3;
        this.hintView = textView;
        this.classInfo = titleWithInfoLayout4;
        this.toolbar = toolbar;
        this.titleView = textView2;
    }

    public static FragmentDriverLicenseBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static FragmentDriverLicenseBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public DriverLicenseFragmentVM getViewModel() {
        return this.mViewModel;
    }

    @Deprecated
    public static FragmentDriverLicenseBinding bind(View view, Object obj) {
        // The library picks the binding class from the layout id; the cast fits only a view
        // inflated from this layout.
        return (FragmentDriverLicenseBinding) ViewDataBinding.bind(obj, view, 2131558521);
    }

    public static FragmentDriverLicenseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and when expressions are
     * re-evaluated.
     */
    public abstract void setViewModel(DriverLicenseFragmentVM driverLicenseFragmentVM);

    @Deprecated
    public static FragmentDriverLicenseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the library binds the views inflated inside viewGroup.
        return (FragmentDriverLicenseBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558521, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static FragmentDriverLicenseBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attach, so the root gets no layout params from a container.
        return (FragmentDriverLicenseBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558521, null, false, obj);
    }
}
