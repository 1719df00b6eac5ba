/*
 * View binding for a layout whose root is a ScrollView: bind() checks that four required child
 * views exist, keeps only the root and returns it through getRoot(). The lookups run one after
 * another, each first storing its id in missingId, so the NullPointerException thrown on failure
 * names the first view found absent. inflate() inflates without attaching, adds the root to the
 * parent only when asked, then passes that root to bind().
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnboardingEndBinding {

    public final ScrollView rootView;

    private FragmentOnboardingEndBinding(ScrollView scrollView, LinearLayout linearLayout, TextView textView, MaterialButton materialButton, LinearLayout linearLayout2, ScrollView scrollView2) {
        this.rootView = scrollView;
    }

    public static FragmentOnboardingEndBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = 2131362050;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362050);
        if (linearLayout != null) {
            missingId = 2131362052;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362052);
            if (textView != null) {
                missingId = 2131362201;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362201);
                if (materialButton != null) {
                    missingId = 2131362468;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362468);
                    if (linearLayout2 != null) {
                        // Assumes the passed view is the layout root; a root of any other type
                        // throws ClassCastException here.
                        ScrollView scrollView = (ScrollView) view;
                        return new FragmentOnboardingEndBinding((ScrollView) view, linearLayout, textView, materialButton, linearLayout2, scrollView);
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if the first two views resolve but
        // the button does not, missingId still holds the third id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentOnboardingEndBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentOnboardingEndBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the inflated root rather than
        // the parent, which bind() needs. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(2131558552, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
