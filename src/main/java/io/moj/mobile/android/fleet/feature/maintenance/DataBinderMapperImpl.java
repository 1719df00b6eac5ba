/*
 * Maps this module's layout ids to binding classes for the data binding runtime. The static block
 * registers fragment_receipt_photo_crop as binding index 1. getDataBinder turns that index into a
 * FragmentReceiptPhotoCropBindingImpl after checking the root view's tag, and getLayoutId maps the
 * same tag string back to the layout id. collectDependencies lists other modules' mappers and the
 * library's, so layouts not registered here can be resolved through them.
 */
package io.moj.mobile.android.fleet.feature.maintenance;

import helpers.StringConcat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentReceiptPhotoCropBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for unknown ids, and
        // getDataBinder treats 0 as "not ours".
        layoutIds.put(R.layout.fragment_receipt_photo_crop, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.vehicleList.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.library.appApi.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.library.navigation.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int bindingIndex = layoutIds.get(layoutId);
        // This condition lets through unregistered layouts and registered ones whose root has a
        // tag. For example, an unknown id gives index 0, so caseIndex is -1 and the result is
        // null. fragment_receipt_photo_crop gives index 1, so caseIndex is 0 and the tag string is
        // checked. A registered layout with no tag skips this block and throws "view must have a
        // tag".
        if (bindingIndex <= 0 || view.getTag() != null) {
            int caseIndex = bindingIndex - 1;
            if (caseIndex != 0) {
                return null;
            }
            if ("layout/fragment_receipt_photo_crop_0".equals(view.getTag())) {
                return new FragmentReceiptPhotoCropBindingImpl(dataBindingComponent, view);
            }
            // A registered layout carrying any other tag is treated as an error rather than a null
            // result. The received tag is put into the message.
            throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_receipt_photo_crop is invalid. Received: ", view.getTag()));
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and this overload creates no binding even for a
        // registered layout.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Exact string match only. Any other tag, including null, returns 0.
        return "layout/fragment_receipt_photo_crop_0".equals(tag) ? R.layout.fragment_receipt_photo_crop : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
