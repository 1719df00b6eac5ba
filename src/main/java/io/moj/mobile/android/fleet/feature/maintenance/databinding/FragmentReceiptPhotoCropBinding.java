/*
 * Declares the data-binding class for the receipt photo crop layout. It exposes the KropView, a
 * progress bar, two buttons and a toolbar, and adds a ReceiptCropPhotoVM slot. Instances come from
 * ViewDataBinding's bind and inflateInternal, called with this layout's resource id, and the casts
 * assume those return a subclass of this type that implements setViewModel. The non-deprecated
 * bind and inflate overloads each delegate to a deprecated overload, passing null as the component
 * object.
 */
package io.moj.mobile.android.fleet.feature.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.avito.android.krop.KropView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;


import io.moj.mobile.android.fleet.feature.maintenance.R;
import io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoVM;

public abstract class FragmentReceiptPhotoCropBinding extends ViewDataBinding {
    public final KropView kropView;
    public final ProgressBar progressBar;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final Toolbar toolbar;
    /**
     * getViewModel reads this field, and the subclass's setViewModel is responsible for assigning
     * it.
     */
    protected ReceiptCropPhotoVM mViewModel;

    /**
     * materialButton becomes secondaryButton and materialButton2 becomes primaryButton, so the
     * argument order decides which button is which.
     */
    public FragmentReceiptPhotoCropBinding(Object obj, View view, int i, AppBarLayout appBarLayout, LinearLayout linearLayout, KropView kropView, TextView textView, ProgressBar progressBar, MaterialButton materialButton, Toolbar toolbar, TextView textView2, MaterialButton materialButton2) {
        super(obj, view, i);
        this.kropView = kropView;
        this.progressBar = progressBar;
        this.secondaryButton = materialButton;
        this.toolbar = toolbar;
        this.primaryButton = materialButton2;
    }

    /**
     * Passes null as the component object to the deprecated overload.
     */
    public static FragmentReceiptPhotoCropBinding bind(View view) {
        // Reads the shared mapper so its holder class is initialised before binding.
        return bind(view, null);
    }

    public static FragmentReceiptPhotoCropBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Abstract, so the subclass decides how the view model is stored and applied to the views.
     */
    public abstract void setViewModel(ReceiptCropPhotoVM receiptPhotoViewModel);

    public ReceiptCropPhotoVM getViewModel() {
        return this.mViewModel;
    }

    @Deprecated
    public static FragmentReceiptPhotoCropBinding bind(View view, Object obj) {
        // Resolves the binding through ViewDataBinding using this layout's resource id, and casts
        // the result to this type.
        return (FragmentReceiptPhotoCropBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_receipt_photo_crop);
    }

    @Deprecated
    public static FragmentReceiptPhotoCropBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Unlike the view bindings in this package, which always inflate detached, this passes z
        // straight through as attachToParent.
        return (FragmentReceiptPhotoCropBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_receipt_photo_crop, viewGroup, z, obj);
    }

    public static FragmentReceiptPhotoCropBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentReceiptPhotoCropBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root to a view
        // hierarchy.
        return (FragmentReceiptPhotoCropBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_receipt_photo_crop, null, false, obj);
    }
}
