/*
 * Declares the views and the FinishSetupFragmentVM slot of the fragment_finish_setup layout as an
 * abstract data binding; a concrete subclass does the actual binding. Every static inflate and
 * bind hands the layout id to ViewDataBinding, and the data binding library creates and returns
 * that subclass. The non-deprecated overloads read the default component first and then pass null
 * as the component. setViewModel is left to the subclass, which stores the model and requests a
 * rebind.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupFragmentVM;

public abstract class FragmentFinishSetupBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView messageView;
    public FinishSetupFragmentVM viewModel;
    public final RecyclerView recyclerView;
    /**
     * The ImageView argument is not kept in a field; title and message become titleView and
     * messageView.
     */
    public FragmentFinishSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarWhiteCenteredBinding toolbarLayout, Button actionButton, ImageView imageView,
                                         RecyclerView recyclerView, ProgressBar progressBar, TextView title, TextView message) {
        // _localFieldCount is the number of observable values the subclass watches; the subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.titleView = title;
        this.messageView = message;
    }

    public static FragmentFinishSetupBinding inflate(final LayoutInflater inflater) {
        // reading the mapper makes sure the holder class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Ends in inflateInternal with no parent, no attaching and a null component.
        return FragmentFinishSetupBinding.inflate(inflater, null);
    }

    @Deprecated
    public static FragmentFinishSetupBinding inflate(final LayoutInflater inflater, final Object component) {
        // The cast relies on the data binding library returning the binding class it made for
        // fragment_finish_setup.
        return (FragmentFinishSetupBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.feature.onboardingDevice.R.layout.fragment_finish_setup, null, false, component);
    }

    public static FragmentFinishSetupBinding inflate(final LayoutInflater inflater,
                                                     final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper makes sure the holder class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return FragmentFinishSetupBinding.inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentFinishSetupBinding inflate(final LayoutInflater inflater,
                                                     final ViewGroup root, final boolean attachToRoot,
                                                     final Object component) {
        return (FragmentFinishSetupBinding) ViewDataBinding.inflateInternal(inflater, io.moj.mobile.android.fleet.feature.onboardingDevice.R.layout.fragment_finish_setup, root, attachToRoot, component);
    }

    public static FragmentFinishSetupBinding bind(final View view) {
        // reading the mapper makes sure the holder class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return FragmentFinishSetupBinding.bind(view, null);
    }

    @Deprecated
    public static FragmentFinishSetupBinding bind(final View view, final Object component) {
        // view must have been inflated from fragment_finish_setup, since the layout id passed here
        // decides which binding is built.
        return (FragmentFinishSetupBinding) ViewDataBinding.bind(component, view, io.moj.mobile.android.fleet.feature.onboardingDevice.R.layout.fragment_finish_setup);
    }

    public FinishSetupFragmentVM getViewModel() {
        // Returns what setViewModel last stored, or null before any call.
        return viewModel;
    }

    public abstract void setViewModel(final FinishSetupFragmentVM finishSetupModel);

    /**
     * A final field assigned in the constructor; declaring it after the methods does not change
     * when it is set.
     */
    public final LayoutToolbarWhiteCenteredBinding toolbarBinding;
}
