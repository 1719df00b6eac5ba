/*
 * Routes data binding lookups for this module: collectDependencies hands back one mapper from each
 * of six other modules, and the methods here resolve only ids held in layoutIds. Nothing in this
 * class puts entries into layoutIds, so both getDataBinder overloads return null, getLayoutId
 * returns 0 and convertBrIdToString returns null, which leaves real bindings to the listed
 * mappers.
 */
package io.moj.mobile.android.fleet.feature.calverel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get yields 0 for a key it does not hold, and the checks below read 0 as no
   * layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.appApi.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early on an empty array keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
