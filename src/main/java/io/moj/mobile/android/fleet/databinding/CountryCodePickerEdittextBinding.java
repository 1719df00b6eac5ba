/*
 * Binds a layout whose root is a LinearLayout and checks that five required child views exist.
 * Both inflate overloads pass the new root to bind. bind looks up each child by ID in order and
 * returns a binding only when all five are found; otherwise it throws, naming the first one
 * missing. Only the root is kept, and getRoot returns it.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class CountryCodePickerEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private CountryCodePickerEdittextBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText ccpPlaceholder, @NonNull final TextView countryCodeText,
      @NonNull final View placeholderDivider, @NonNull final TextView phoneNumberLabel,
      @NonNull final TextInputEditText phoneNumberInput) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodePickerEdittextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodePickerEdittextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated detached even when attaching is wanted, because inflate with attach
    // true returns the parent and bind needs the new layout root itself.
    final View root = inflater.inflate(2131558445, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodePickerEdittextBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first missing view.
    // Reaching the return means all five were found.
    missingId: {
      id = 2131362180;
      final EditText ccpPlaceholder = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ccpPlaceholder == null) {
        break missingId;
      }

      id = 2131362182;
      final TextView countryCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = 2131362246;
      final View placeholderDivider = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDivider == null) {
        break missingId;
      }

      id = 2131362363;
      final TextView phoneNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = 2131362952;
      final TextInputEditText phoneNumberInput =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new CountryCodePickerEdittextBinding((LinearLayout) rootView, ccpPlaceholder,
          countryCodeText, placeholderDivider, phoneNumberLabel, phoneNumberInput);
    }
    // The resource name, not the raw number, goes into the message so the missing view can be
    // identified.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
