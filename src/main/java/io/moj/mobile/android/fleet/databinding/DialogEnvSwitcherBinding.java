/*
 * Binds a layout whose root is a FrameLayout and checks that it holds one required list view. Both
 * inflate overloads feed the new root into bind. bind looks the list up by ID and builds the
 * binding, or throws with the missing view's resource name. Only the root is kept.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogEnvSwitcherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private DialogEnvSwitcherBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView envList) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvSwitcherBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvSwitcherBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated detached so the call returns the layout root rather than the parent.
    // Attaching is done separately below.
    final View root = inflater.inflate(2131558465, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvSwitcherBinding bind(@NonNull final View rootView) {
    int id;
    // If the list is not found, control leaves this block with id still set to the list's ID.
    missingId: {
      id = 2131363031;
      final RecyclerView envList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (envList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new DialogEnvSwitcherBinding((FrameLayout) rootView, envList);
    }
    // The resource name is put in the message so it names the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
