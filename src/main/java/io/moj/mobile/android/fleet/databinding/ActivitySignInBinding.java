/*
 * View binding for the sign-in activity layout, whose root is a FragmentContainerView. inflate()
 * creates the layout and hands it to bind(), which checks the root for null, casts it and keeps
 * it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import io.moj.mobile.android.fleet.R;

public final class ActivitySignInBinding {
    public final FragmentContainerView rootView;

    private ActivitySignInBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
    }

    public static ActivitySignInBinding bind(View view) {
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            // The root is passed twice because it is also the container view; only the first is
            // stored.
            return new ActivitySignInBinding(fragmentContainerView, fragmentContainerView);
        }
        // Reached only for a null view, giving an explicit NullPointerException.
        throw new NullPointerException("rootView");
    }

    public static ActivitySignInBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySignInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The attach step is manual, so attachToParent true with a null viewGroup fails in
        // addView.
        View inflate = layoutInflater.inflate(R.layout.activity_sign_in, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FragmentContainerView getRoot() {
        return this.rootView;
    }
}
