/*
 * Binds a list-item layout that shows a device image and a device name. inflate creates the item,
 * and bind looks up both views by raw id and throws with the resource name of the first one that
 * is absent.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import androidx.viewbinding.ViewBindings;

public final class ItemOnboardingDeviceBinding {

    public final ConstraintLayout rootView;

    public final ImageView deviceImage;

    public final TextView deviceName;

    private ItemOnboardingDeviceBinding(ConstraintLayout rootView,
            ImageView deviceImage, TextView deviceName) {
        this.rootView = rootView;
      this.deviceImage = deviceImage;
      this.deviceName = deviceName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOnboardingDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOnboardingDeviceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the view by hand, so bind gets the item root; the parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_onboarding_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOnboardingDeviceBinding bind(View rootView) {
        int id;
        // id keeps the value of the lookup that failed, so the error below names whichever of the
        // two views was missing first.
        missingId: {
            id = 2131362530;
            ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = 2131363252;
            TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            // The cast requires the item layout's root to be a ConstraintLayout.
            return new ItemOnboardingDeviceBinding((ConstraintLayout) rootView, deviceImage, deviceName
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
