/*
 * Declares the binding for a tire history screen. It holds a container, a history RecyclerView, a
 * retry MaterialButton, an empty-state text, a toolbar, and title and subtitle texts. It also has
 * three bindable variables: a TireLocation, a title string and a CalraVioHistoryViewModel. The
 * bind and inflate factories all pass one layout constant to ViewDataBinding and cast the result;
 * the no-component forms delegate with a null component after reading the default one. The setters
 * are abstract and left to a subclass that schedules rebinding, and the getters return the last
 * stored values.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistoryViewModel;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

public abstract class FragmentElmeTraHistoryBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView emptyText;
    public final RecyclerView historyList;
    public final MaterialButton retryButton;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final TextView titleText;


    /**
     * Bindable variables, null until a subclass setter stores them.
     */
    public TireLocation tireLocation;
    public String title;
    public CalraVioHistoryViewModel viewModel;


    /**
     * Fields are filled by argument type and position. The FrameLayout becomes container, the
     * RecyclerView historyList, the MaterialButton retryButton, the sixth view argument emptyText,
     * the Toolbar toolbar, and the last two TextViews titleText and subtitleText. Subclasses must
     * keep this order.
     */
    public FragmentElmeTraHistoryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout progressBar, AppBarLayout progressLayout, ProgressBar recyclerView, RecyclerView imageView, MaterialButton errorLayout, TextView errorText, Toolbar button, CollapsingToolbarLayout tireImage, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = progressBar;
        this.historyList = imageView;
        this.retryButton = errorLayout;
        this.emptyText = errorText;
        this.toolbar = button;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    public static FragmentElmeTraHistoryBinding bind(View view) {
        // Reading the mapper makes sure the binding support class is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraHistoryBinding bind(View view, Object obj) {
        // The deprecated form passes obj as the binding component. null is what the plain bind
        // overload supplies.
        return (FragmentElmeTraHistoryBinding) ViewDataBinding.bind(obj, view, 2131558577);
    }

    public static FragmentElmeTraHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentElmeTraHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent true adds the root to viewGroup at once. False only borrows viewGroup's
        // layout parameters.
        return (FragmentElmeTraHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558577, viewGroup, attachToParent, obj);
    }

    public static FragmentElmeTraHistoryBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static FragmentElmeTraHistoryBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the caller must attach the returned root itself.
        return (FragmentElmeTraHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558577, null, false, obj);
    }

    public abstract void setTireLocation(TireLocation tireLocation);

    public abstract void setTitle(String str);

    public abstract void setViewModel(CalraVioHistoryViewModel calraVioHistoryViewModel);

    public TireLocation getTireLocation() {
        return tireLocation;
    }

    public String getTitle() {
        return title;
    }

    public CalraVioHistoryViewModel getViewModel() {
        return viewModel;
    }
}
