/*
 * Acts as the data-binding mapper for a module that binds no layouts itself: every lookup returns
 * null or 0, and collectDependencies names three other mappers for the framework to consult.
 */
package io.moj.mobile.android.fleet.library.alertsApi;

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
    // Three dependencies: base adapters, the fleet base module and the image feature; a new list
    // is built on each call.
    ArrayList<DataBinderMapper> mappers = new ArrayList(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
    mappers.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With an empty viewTypes table the lookup gives 0, so no id reaches the tag check and null
    // comes back.
    if (viewTypes.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0]: a zero-length array returns null at once.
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
    // No layouts of its own, so no tag maps to one here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding ids are known here, so null is returned for any localId.
    return null;
  }
}
