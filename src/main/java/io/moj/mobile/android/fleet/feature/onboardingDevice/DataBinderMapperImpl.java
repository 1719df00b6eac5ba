/*
 * Routes data-binding requests for this module's two layouts to their binding classes, and lists
 * seven other mappers to consult as dependencies. A layout resource id is first turned into a
 * small local index through layoutIdMap. The root view's tag is then checked against the exact
 * expected string before the matching binding is built. Ids outside the map fall through to null.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice;

import helpers.StringConcat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentFinishSetupBindingImpl;
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentSetupVehicleBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
    // mean that the layout is not one of these two.
    layoutIdMap.put(R.layout.fragment_finish_setup, 1);
    layoutIdMap.put(R.layout.fragment_setup_vehicle, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.vehicleList.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.appApi.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_setup_vehicle gives 2 and reaches the second case, while any
    // unmapped id gives 0 and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout without a tag raises an exception rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string. Any other tag raises IllegalArgumentException,
          // and the message includes the tag that was received.
          if ("layout/fragment_finish_setup_0".equals(tag)) {
            return new FragmentFinishSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_finish_setup is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_setup_vehicle_0".equals(tag)) {
            return new FragmentSetupVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_setup_vehicle is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
