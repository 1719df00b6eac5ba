/*
 * Maps this module's three placeholder layouts to their binding classes for Android data binding.
 * A static table turns each R.layout id into a small local code. getDataBinder switches on that
 * code, checks the root view's tag and builds the matching binding. collectDependencies names
 * three other mappers, from the base adapters, the base module and the image module, to be used
 * alongside this one.
 */
package io.moj.mobile.android.fleet.feature;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.databinding.ItemListEmptyLargePlaceholderBindingImpl;
import io.moj.mobile.android.fleet.feature.databinding.ItemListEmptyPlaceholderBindingImpl;
import io.moj.mobile.android.fleet.feature.databinding.ItemTextPlaceholderBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can stand
   * for a layout this module does not know.
   */
  private static final int LAYOUT_ITEMLISTEMPTYLARGEPLACEHOLDER = 1;

  private static final int LAYOUT_ITEMLISTEMPTYPLACEHOLDER = 2;

  private static final int LAYOUT_ITEMTEXTPLACEHOLDER = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.item_list_empty_large_placeholder, LAYOUT_ITEMLISTEMPTYLARGEPLACEHOLDER);
    layoutIds.put(R.layout.item_list_empty_placeholder, LAYOUT_ITEMLISTEMPTYPLACEHOLDER);
    layoutIds.put(R.layout.item_text_placeholder, LAYOUT_ITEMTEXTPLACEHOLDER);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module yields 0 here, skips the whole block and ends in the null return
    // at the bottom.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout with no tag throws
      // RuntimeException rather than the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMLISTEMPTYLARGEPLACEHOLDER: {
          // Only the tag form layout/<name>_0 is accepted. Any other tag on a known layout throws,
          // with the received tag in the message.
          if ("layout/item_list_empty_large_placeholder_0".equals(tag)) {
            return new ItemListEmptyLargePlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_empty_large_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTEMPTYPLACEHOLDER: {
          if ("layout/item_list_empty_placeholder_0".equals(tag)) {
            return new ItemListEmptyPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_empty_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTPLACEHOLDER: {
          if ("layout/item_text_placeholder_0".equals(tag)) {
            return new ItemTextPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_placeholder is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with a tagged first view returns null
      // here, as an unknown layout does.
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    return null;
  }
}
