/*
 * Wraps the license photo flow layout, whose root view is itself a FragmentContainerView,
 * returning it from both getRoot() and getRootContainer(); inflate() builds the view and bind()
 * casts it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import io.moj.mobile.android.fleet.R;

public final class FragmentLicensePhotoFlowBinding {

    public final FragmentContainerView root;

    /**
     * Throws NullPointerException on null, and the cast below fails if the view is not a
     * FragmentContainerView.
     */
    public static FragmentLicensePhotoFlowBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView flContent = (FragmentContainerView) view;


        return new FragmentLicensePhotoFlowBinding((FragmentContainerView) view, flContent);
    }

    public View getRoot() {
        return getRootContainer();
    }

    public FragmentContainerView getRootContainer() {
        return root;
    }

    public static FragmentLicensePhotoFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLicensePhotoFlowBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_license_photo_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentLicensePhotoFlowBinding(FragmentContainerView root, FragmentContainerView flContent) {
        this.root = root;
    }
}
