/*
 * View-binding holder for item_country_code_letter_header that checks for one child and keeps only
 * the root ConstraintLayout. bind looks that child up by the countryCodeText ID, and inflate
 * creates the layout and runs bind on it, so a missing ID fails at creation.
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

public final class ItemCountryCodeLetterHeaderBinding {
    @NonNull
    public final ConstraintLayout root;

    private ItemCountryCodeLetterHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerLetterText, @NonNull ConstraintLayout headerLetterText2) {
        this.root = rootView;
    }

    @NonNull
    public static ItemCountryCodeLetterHeaderBinding bind(@NonNull View rootView) {
        // The header text is found under the countryCodeText ID, and if it is absent the exception
        // below names that same ID.
        TextView headerLetterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.countryCodeText);
        if (headerLetterText != null) {
            // The cast comes after the lookup, so a root that is not a ConstraintLayout raises
            // ClassCastException rather than the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new ItemCountryCodeLetterHeaderBinding(constraintLayout, headerLetterText, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.countryCodeText)));
    }

    @NonNull
    public static ItemCountryCodeLetterHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemCountryCodeLetterHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // The parent is used only for layout params. Attaching is done by addView below, which
        // needs a non-null viewRoot when attachToRoot is true.
        View inflate = layoutInflater.inflate(R.layout.item_country_code_letter_header, viewRoot, false);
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
