/*
 * View binding for a layout whose root view is itself a FragmentContainerView. bind() casts the
 * root and passes it as both the root and the container, so getRoot() returns that container.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSignUpFlowBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  private FragmentSignUpFlowBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static FragmentSignUpFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSignUpFlowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind() gets the container itself; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(2131558573, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpFlowBinding bind(View rootView) {
    // Rejects a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
    return new FragmentSignUpFlowBinding(fragmentContainerView, fragmentContainerView);
  }
}
