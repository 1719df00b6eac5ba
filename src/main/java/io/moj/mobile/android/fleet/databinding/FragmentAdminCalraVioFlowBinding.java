/*
 * Wraps a layout whose root view is itself a FragmentContainerView, so binding needs no child
 * lookups. bind casts the root and wraps it, and both inflate overloads inflate the layout and
 * pass the result to bind. getRoot and getRootContainer return the same stored container, the
 * first typed as a plain View and the second typed as the container.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentAdminCalraVioFlowBinding {

    @NonNull
    public final FragmentContainerView container;

    /**
     * Stores the first argument as container; the bind path below passes the same root reference
     * for both arguments.
     */
    private FragmentAdminCalraVioFlowBinding(@NonNull FragmentContainerView fragmentContainerView, @NonNull FragmentContainerView fragmentContainerView2) {
        this.container = fragmentContainerView;
    }

    @NonNull
    public static FragmentAdminCalraVioFlowBinding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException whose message is rootView; a
        // non-null view that is not a FragmentContainerView fails on the cast instead.
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new FragmentAdminCalraVioFlowBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentAdminCalraVioFlowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the returned root gets no layout
        // parameters from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootContainer();
    }

    @NonNull
    public static FragmentAdminCalraVioFlowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to inflate while attachment is held back, which lets the parent
        // supply layout parameters; attaching is then done by hand, so attachToParent true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558496, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FragmentContainerView getRootContainer() {
        return this.container;
    }
}
