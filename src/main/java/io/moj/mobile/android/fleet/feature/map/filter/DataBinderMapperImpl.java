/*
 * Registers a data-binding mapper for this module that lists no layouts of its own: layoutIds
 * starts empty, and each getDataBinder returns null unless its tag check throws.
 * collectDependencies returns three other mappers, from the data-binding base adapters library and
 * two app modules, for the framework to consult for bindings this mapper does not supply.
 */
package io.moj.mobile.android.fleet.feature.map.filter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so with no entries the tag checks below
     * never fire.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
        result.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only an id mapped to a positive value needs a tagged root view; an unmapped id skips the
        // check and gets null.
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an index error.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for any tag, so no tag resolves to a layout here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, because this mapper has no binding-resource names of its own.
        return null;
    }
}
