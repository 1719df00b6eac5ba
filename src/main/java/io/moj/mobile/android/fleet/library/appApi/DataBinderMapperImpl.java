/*
 * Plays the data-binding mapper role for a module that lists no layouts of its own, so both
 * getDataBinder overloads return null and the framework is pointed at the four mappers returned by
 * collectDependencies.
 */
package io.moj.mobile.android.fleet.library.appApi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids bound by this module itself; none here.
  public static final SparseIntArray viewTypes = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The same three mappers as the other API modules plus the navigation library's mapper;
    // capacity 4 matches the four adds.
    ArrayList<DataBinderMapper> mappers = new ArrayList(4);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
    mappers.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    mappers.add(new io.moj.mobile.android.fleet.library.navigation.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // viewTypes starts empty, so get returns 0 for every id and the missing-tag exception can only
    // fire once entries are added.
    if (viewTypes.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A zero-length views array yields null without touching views[0].
    if (views.length == 0) {
      return null;
    }
    if (viewTypes.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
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

  @Override
  public String convertBrIdToString(int localId) {
    // No binding ids are known here, so every localId maps to null.
    return null;
  }
}
