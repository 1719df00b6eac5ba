/*
 * Gives typed access to the views of the fragment_photo_full layout: inflate creates the layout
 * and passes its root to bind. bind finds the toolbar include and the PhotoView by id and builds
 * the binding, or throws naming the first id it could not find.
 */
package io.moj.mobile.android.fleet.library.commonUi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.library.commonUi.R;

public final class FragmentPhotoFullBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private FragmentPhotoFullBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarWhiteCenteredBinding layoutToolbar, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoFullBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just searched, so
    // the exception below names that view; a layout with the toolbar but no photo_view reports
    // photo_view.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarWhiteCenteredBinding binding_layoutToolbar = LayoutToolbarWhiteCenteredBinding.bind(layoutToolbar);

      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new FragmentPhotoFullBinding((CoordinatorLayout) rootView, binding_layoutToolbar,
          photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
