/*
 * View-binding holder for item_month_picker_popup_view_month. Its root is itself the
 * CheckedTextView, so there are no children to look up; inflate creates the view and passes it to
 * bind.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.moj.mobile.android.fleet.R;

public final class ItemMonthPickerPopupViewMonthBinding {
    @NonNull
    public final CheckedTextView root;

    private ItemMonthPickerPopupViewMonthBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView checkedTextView) {
        this.root = rootView;
    }

    @NonNull
    public static ItemMonthPickerPopupViewMonthBinding bind(@NonNull View rootView) {
        // The only check is for null. The @NonNull annotation is not enforced at run time, so a
        // null view reaches this point and gets a NullPointerException naming the parameter.
        if (rootView != null) {
            CheckedTextView checkedTextView = (CheckedTextView) rootView;
            // The same view fills both constructor slots, because the root and the checked text
            // are one view.
            return new ItemMonthPickerPopupViewMonthBinding(checkedTextView, checkedTextView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemMonthPickerPopupViewMonthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemMonthPickerPopupViewMonthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // Inflated unattached so the parent supplies layout params; a non-null viewRoot is needed
        // when attachToRoot is true.
        View inflate = layoutInflater.inflate(R.layout.item_month_picker_popup_view_month, viewRoot, false);
        if (attachToRoot) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public CheckedTextView getRootLayout() {
        return this.root;
    }
}
