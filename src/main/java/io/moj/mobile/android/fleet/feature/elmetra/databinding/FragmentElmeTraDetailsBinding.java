/*
 * Declares the binding for a tire detail screen. It holds ten view references, including an action
 * button, a material card, a toolbar and a ClickableAreaImageView, plus two bindable variables: a
 * TireLocation and a CalraVioDetailsViewModel. Every bind and inflate factory funnels into
 * ViewDataBinding with the same layout constant and casts the result to this type. The
 * no-component forms read the default DataBindingComponent first, then delegate with a null
 * component. The variable setters are abstract, so storing values and scheduling a rebind falls to
 * a subclass, and the getters only return the stored fields.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.elmetra.ui.details.CalraVioDetailsViewModel;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView;

public abstract class FragmentElmeTraDetailsBinding extends ViewDataBinding {

    public final Button actionButton;
    public final MaterialCardView cardView;
    public final FrameLayout container;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView labelText;
    public final TextView statusText;
    public final Toolbar toolbar;
    public final ClickableAreaImageView tireImage;
    public final TextView valueText;

    /**
     * Bindable variables, null until a subclass setter stores them.
     */
    public TireLocation tireLocation;
    public CalraVioDetailsViewModel viewModel;

    /**
     * Views are assigned by argument position. The FrameLayout goes to container, the fifth view
     * argument to statusText, the sixth to detailText, the seventh to valueText, the tenth to
     * labelText and the eleventh to footerText. A subclass must pass them in this order.
     */
    public FragmentElmeTraDetailsBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, FrameLayout progressBar, MaterialCardView detailsCard, ProgressBar imageLayout, TextView statusLayout, TextView statusText, TextView detailText, ClickableAreaImageView tireImage, Toolbar toolbar, TextView toolbarTitle, TextView detailsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.container = progressBar;
        this.cardView = detailsCard;
        this.statusText = statusLayout;
        this.detailText = statusText;
        this.valueText = detailText;
        this.tireImage = tireImage;
        this.toolbar = toolbar;
        this.labelText = toolbarTitle;
        this.footerText = detailsTitle;
    }

    public static FragmentElmeTraDetailsBinding bind(View view) {
        // Reading the mapper makes sure the binding support class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraDetailsBinding bind(View view, Object obj) {
        // obj becomes the binding component. The layout constant here must match the one in each
        // inflate overload.
        return (FragmentElmeTraDetailsBinding) ViewDataBinding.bind(obj, view, 2131558576);
    }

    public static FragmentElmeTraDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentElmeTraDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent false, viewGroup supplies only layout parameters and the caller adds
        // the root.
        return (FragmentElmeTraDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558576, viewGroup, attachToParent, obj);
    }

    public static FragmentElmeTraDetailsBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraDetailsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Without a parent, the returned root has no parent-generated layout parameters until it
        // is added somewhere.
        return (FragmentElmeTraDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558576, null, false, obj);
    }

    public abstract void setTireLocation(TireLocation tireLocation);

    public abstract void setViewModel(CalraVioDetailsViewModel calraVioDetailsViewModel);

    public TireLocation getTireLocation() {
        return tireLocation;
    }

    public CalraVioDetailsViewModel getViewModel() {
        return viewModel;
    }
}
