/*
 * View-binding holder for item_header_country_code. bind requires the countryCodeText and
 * countryNameText children under the root, wraps the root ConstraintLayout, and stores nothing
 * else. inflate creates the layout and runs it through bind, so a missing child fails with a
 * NullPointerException that names its resource.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.moj.mobile.android.fleet.R;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderCountryCodeBinding {
    @NonNull
    public final ConstraintLayout root;

    private ItemHeaderCountryCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerLetterText, @NonNull TextView headerLetterText2, @NonNull ConstraintLayout headerLetterText3) {
        this.root = rootView;
    }

    @NonNull
    public static ItemHeaderCountryCodeBinding bind(@NonNull View rootView) {
        // id starts at the first ID looked up and is moved to countryNameText before the second
        // lookup. The thrown message therefore names the first child that could not be found.
        int id = R.id.countryCodeText;
        TextView headerLetterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.countryCodeText);
        if (headerLetterText != null) {
            id = R.id.countryNameText;
            TextView headerLetterText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.countryNameText);
            if (headerLetterText2 != null) {
                // The root is cast only after both children are found; a root of another type then
                // fails with ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new ItemHeaderCountryCodeBinding(constraintLayout, headerLetterText, headerLetterText2, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemHeaderCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemHeaderCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // Inflated unattached so the parent's layout params apply, then added by hand.
        // attachToRoot true with a null viewRoot throws at addView.
        View inflate = layoutInflater.inflate(R.layout.item_header_country_code, viewRoot, false);
        if (attachToRoot) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }
}
