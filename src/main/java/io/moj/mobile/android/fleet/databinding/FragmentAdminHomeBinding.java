/*
 * Declares the admin home layout for data binding: a bottom navigation bar, a CoordinatorLayout
 * and an overlay FrameLayout. FragmentAdminHomeBindingImpl supplies the constructor arguments from
 * its mapped slots. The static methods resolve the layout through ViewDataBinding and pass null
 * when no component is given.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;


import io.moj.mobile.android.fleet.R;

public abstract class FragmentAdminHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Has no nullness annotation; the Impl fills it from slot 3.
     */
    public final FrameLayout overlay;

    /**
     * The argument order matches the Impl's casts: slots 2, 1, 0 and 3.
     */
    public FragmentAdminHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigationView,
            FragmentContainerView navHostFragmentAdminHome,
            CoordinatorLayout coordinatorLayout,
            FrameLayout overlay

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.overlay = overlay;
        this.coordinatorLayout = coordinatorLayout;
    }

    // Static methods for inflating and binding views
    @NonNull
    public static FragmentAdminHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the holder is initialised.
        // A null binding component selects the default.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAdminHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout ID; the cast requires that layout to produce this binding type.
        return (FragmentAdminHomeBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAdminHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null component to the overload below.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAdminHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add the root itself.
        return (FragmentAdminHomeBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.fragment_admin_home, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAdminHomeBinding bind(@NonNull android.view.View view) {
        // Passes null as the component.
        return bind(view, null);
    }

    @Deprecated
    @Nullable
    public static FragmentAdminHomeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Annotated Nullable: a null result passes through the cast.
        return ((FragmentAdminHomeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_admin_home));
    }
}
