/*
 * Holds typed references to the fragment_assemble_instructions layout: a coordinator root, a
 * toolbar sub-binding, a recycler list and a button. bind looks up five child ids in a fixed order
 * inside a labeled block, then either builds the object or jumps to the error path. The two
 * inflate methods create the view tree and hand its root to bind. The animation view and the
 * nested scroll view must be present for bind to succeed, but they are not stored.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import io.moj.mobile.android.fleet.base.databinding.LayoutToolbarWhiteCenteredBinding;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the fragment_assemble_instructions layout.
 * <p>
 * Holds references to the views of the layout.
 */
public final class FragmentAssembleInstructionsBinding {
  /**
   * The same object as the view given to bind; getRoot and getRootLayout both return it.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarWhiteCenteredBinding toolbar;

  /**
   * Receives every view that bind found, but keeps only the root, the toolbar binding, the
   * recycler and the button.
   */
  private FragmentAssembleInstructionsBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull LayoutToolbarWhiteCenteredBinding toolbar,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerView,
      @NonNull Button button, @NonNull NestedScrollView nestedScrollView) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Binds the views of an inflated fragment_assemble_instructions layout.
   * <p>
   * If a required view is missing, it throws a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentAssembleInstructionsBinding bind(@NonNull View view) {
    // Holds the id currently being searched, so after a break the message names the first id that
    // was not found, in lookup order.
    int id;
    missingId: {
      id = R.id.v_toolbar;
      // findChildViewById searches beneath view for this id and returns null when nothing matches,
      // which triggers the break.
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding at once, before the remaining ids are checked.
      LayoutToolbarWhiteCenteredBinding binding_toolbar = LayoutToolbarWhiteCenteredBinding.bind(toolbar);
      id = R.id.third_image;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (lottieAnimationView == null) {
        break missingId;
      }
      id = R.id.onb_steps_recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.onb_next_button;
      Button button = (Button) ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.onb_content_scroll;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentAssembleInstructionsBinding((CoordinatorLayout) view, binding_toolbar,
          lottieAnimationView, recyclerView, button, nestedScrollView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  @NonNull
  public static FragmentAssembleInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for the given parent, adds it to the parent if asked to, and binds it.
   */
  @NonNull
  public static FragmentAssembleInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens below only when asked, and a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_assemble_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }
}
