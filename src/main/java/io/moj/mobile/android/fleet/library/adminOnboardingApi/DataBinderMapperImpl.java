/*
 * Stands in as the data-binding mapper for a module whose own layout table is empty, so its
 * lookups end in null or 0 and the framework is pointed at the three mappers that
 * collectDependencies returns.
 */
package io.moj.mobile.android.fleet.library.adminOnboardingApi;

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
    // Returns the base-adapters, fleet base and image-feature mappers in that order; the capacity
    // of 3 matches the entries added.
    ArrayList<DataBinderMapper> mappers = new ArrayList(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
    mappers.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // While the table is empty, get yields its default of 0, so the tag check is skipped and null
    // is returned for any layoutId.
    if (viewTypes.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is ever read.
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

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
