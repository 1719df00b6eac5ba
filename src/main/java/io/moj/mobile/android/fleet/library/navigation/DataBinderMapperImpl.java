/*
 * Maps this module's layouts to data-binding classes and lists the mappers of the modules it
 * depends on. collectDependencies returns three such mappers. The lookups for this module's own
 * layouts return null, 0 or null names. The one exception is a view without a tag whose layout id
 * tagIds maps to a positive value, which throws.
 */
package io.moj.mobile.android.fleet.library.navigation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty with capacity 0, and SparseIntArray.get returns 0 for any absent key.
     */
    public static final SparseIntArray tagIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Returns null when i has no positive entry or the view already carries a tag, and throws
        // only for a mapped id on an untagged view. While tagIds stays empty, get yields 0 and the
        // result is null.
        if (tagIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before any indexing, so viewArr[0] is never read out of
        // bounds.
        if (viewArr.length == 0) {
            return null;
        }
        // Only the first view's tag is examined.
        if (tagIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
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
        // No binding-resource ids are named here, so every lookup yields null.
        return null;
    }
}
