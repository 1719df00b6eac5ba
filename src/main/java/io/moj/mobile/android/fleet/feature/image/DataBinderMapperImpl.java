/*
 * Data binding mapper for a module that registers no layouts of its own. Its layoutIds table is
 * created empty and nothing in this class adds to it. The one dependency it reports is the
 * library's base adapters mapper.
 */
package io.moj.mobile.android.fleet.feature.image;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a binding index. An index of 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override // f2.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // f2.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int bindingIndex = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for an absent key. So with no entries the tag check is
        // skipped and null tells the caller this mapper does not bind the layout. Only an entry
        // above 0 with an untagged view would throw.
        if (bindingIndex > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override // f2.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an index error.
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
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
