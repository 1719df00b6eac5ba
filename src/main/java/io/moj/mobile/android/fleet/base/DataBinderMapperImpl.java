/*
 * Resolves a layout id and an inflated view to the binding object for four layouts of this module.
 * getDataBinder first turns the layout id into a small number through layoutIdToTag. It then
 * checks that the view's tag string names the expected layout before it builds the implementation
 * class. Ids not in the table yield null, and collectDependencies lists the further mappers
 * returned alongside this one.
 */
package io.moj.mobile.android.fleet.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.base.databinding.AdminDashboardFleetedToolbarBindingImpl;
import io.moj.mobile.android.fleet.base.databinding.DialogFragmentInfoBindingImpl;
import io.moj.mobile.android.fleet.base.databinding.DialogFragmentSuccessBindingImpl;
import io.moj.mobile.android.fleet.base.databinding.LayoutErrorBaseBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout ids and values 1 to 4 select a case in getDataBinder. SparseIntArray.get
   * returns 0 for an absent key, so 0 is kept free to mean an unknown layout.
   */
  public static final SparseIntArray layoutIdToTag;
  static {
    layoutIdToTag = new SparseIntArray(4);
    layoutIdToTag.put(2131558435, 1);
    layoutIdToTag.put(2131558467, 2);
    layoutIdToTag.put(2131558468, 3);
    layoutIdToTag.put(2131558679, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> localizedCollator = new ArrayList<>(2);
    localizedCollator.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localizedCollator.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    return localizedCollator;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
    // Example: layoutId 2131558467 gives 2, so the view's tag must equal the dialog_fragment_info
    // string or an IllegalArgumentException names the tag received. An id not in the table gives 0
    // and falls through to the final null.
    int localizedCollator = layoutIdToTag.get(layoutId);
    if(localizedCollator > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedCollator) {
        case 1: {
          if("layout/admin_dashboard_fleeted_toolbar_0".equals(tag)) {
            return new AdminDashboardFleetedToolbarBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for admin_dashboard_fleeted_toolbar is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/dialog_fragment_info_0".equals(tag)) {
            return new DialogFragmentInfoBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_info is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/dialog_fragment_success_0".equals(tag)) {
            return new DialogFragmentSuccessBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_success is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/layout_error_base_0".equals(tag)) {
            return new LayoutErrorBaseBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_base is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent binding, View[] view,
      int layoutId) {
    // Handles a layout made of several root views. An empty array returns null before any lookup.
    // For a known id, only the first view's tag is checked, and the method returns null after that
    // check.
    if(view.length == 0) {
      return null;
    }
    int localizedCollator = layoutIdToTag.get(layoutId);
    if(localizedCollator > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layouts are bound by their ids only, so no tag is looked up here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id passed in.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
