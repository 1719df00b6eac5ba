/*
 * Gives typed references to an app bar, progress bar, toolbar, WebView and frame in one layout,
 * set once by a mapper-built subclass. The public factory methods read
 * DataBindingUtil.getDefaultComponent, then call deprecated overloads. Those overloads inflate or
 * bind with this layout's fixed id and a null component.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;

/**
 * Declares no variables, so binding only gives view access.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final WebView webContent;
    @NonNull
    public final FrameLayout webContent2;

    /**
     * Fields are filled by position; the parameter applayoutBar feeds appBarLayout.
     */
    public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout applayoutBar, ProgressBar progressIndicator, Toolbar toolBar, WebView webContent, FrameLayout webContent2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = applayoutBar;
        this.progressIndicator = progressIndicator;
        this.toolBar = toolBar;
        this.webContent = webContent;
        this.webContent2 = webContent2;
    }

    /**
     * The DataBindingUtil.getDefaultComponent() read exists only to make sure the mapper is loaded before inflation.
     */
    public static @NonNull FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // makes sure the shared mapper is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflate(inflater, null) picks the Object overload, giving no parent and no attachment.
     */
    public static @NonNull FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // makes sure the shared mapper is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static @NonNull FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds only while the mapper returns a subclass of this class for this id.
        return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(inflater, 2131558589, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static @NonNull FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(inflater, 2131558589, null, false, _bindingComponent);
    }

    public static @NonNull FragmentWebViewBinding bind(@NonNull View view) {
        // makes sure the shared mapper is loaded
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static @NonNull FragmentWebViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The mapper uses the id given here, so the view must come from this layout.
        return (FragmentWebViewBinding)ViewDataBinding.bind(_bindingComponent, view, 2131558589);
    }
}
