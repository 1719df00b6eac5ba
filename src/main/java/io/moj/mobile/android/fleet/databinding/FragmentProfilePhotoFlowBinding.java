/*
 * View binding for a layout whose root is a single FragmentContainerView, with no data-binding
 * variables or view model. inflate always inflates with attachToRoot false and adds the view
 * itself when asked; bind then casts the root, so the layout root must be a FragmentContainerView.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentProfilePhotoFlowBinding {
    public final FragmentContainerView rootView;

    /**
     * Both arguments are the same view; only the first is stored.
     */
    private FragmentProfilePhotoFlowBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
    }

    public static FragmentProfilePhotoFlowBinding bind(View view) {
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new FragmentProfilePhotoFlowBinding(fragmentContainerView, fragmentContainerView);
        }
        // A null view is reported with the name of the field it would fill.
        throw new NullPointerException("rootView");
    }

    public static FragmentProfilePhotoFlowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootContainer();
    }

    public FragmentContainerView getRootContainer() {
        return this.rootView;
    }

    public static FragmentProfilePhotoFlowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching happens after inflating, so attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(2131558561, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
