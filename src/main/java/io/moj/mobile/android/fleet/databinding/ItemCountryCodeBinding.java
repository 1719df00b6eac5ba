/*
 * View-binding holder for item_country_code. bind requires the countryCodeText and countryNameText
 * children and wraps the root ConstraintLayout; if either is missing, it throws
 * NullPointerException with that view's resource name. Only the root is stored. inflate goes
 * through bind, so a layout missing either ID fails as soon as it is created.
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

public final class ItemCountryCodeBinding {
    @NonNull
    public final ConstraintLayout root;

    private ItemCountryCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryCodeText, @NonNull TextView tvCountryNameWithDialCode, @NonNull ConstraintLayout tvCountryName) {
        this.root = rootView;
    }

    @NonNull
    public static ItemCountryCodeBinding bind(@NonNull View rootView) {
        // id is advanced to countryNameText before the second lookup. The message therefore names
        // countryCodeText when the first lookup fails and countryNameText when only the second
        // does.
        int id = R.id.countryCodeText;
        TextView countryCodeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.countryCodeText);
        if (countryCodeText != null) {
            id = R.id.countryNameText;
            TextView tvCountryNameWithDialCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.countryNameText);
            if (tvCountryNameWithDialCode != null) {
                // The cast comes after both lookups succeed, so a root that is not a
                // ConstraintLayout fails with ClassCastException rather than the missing-view
                // error.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new ItemCountryCodeBinding(constraintLayout, countryCodeText, tvCountryNameWithDialCode, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as a plain View.
        return getRootLayout();
    }

    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // Inflated unattached so the parent's layout params are applied, then added by hand. An
        // attachToRoot of true needs a non-null viewRoot.
        View inflate = layoutInflater.inflate(R.layout.item_country_code, viewRoot, false);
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
